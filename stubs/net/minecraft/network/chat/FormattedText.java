// Plain stand-in of the host (Minecraft 1.21.1): text that can be measured and wrapped.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
