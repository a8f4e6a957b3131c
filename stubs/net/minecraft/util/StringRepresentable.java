// Plain stand-in of the host (Minecraft 1.21.1): a value with the name it is written under.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
