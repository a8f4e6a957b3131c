// Plain stand-in of the host (Minecraft 1.21.1): the single "nothing" value.
package net.minecraft.util;

public enum Unit {
    INSTANCE
}
