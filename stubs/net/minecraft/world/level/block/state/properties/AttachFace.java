// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the face a button or lever is fixed to.
package net.minecraft.world.level.block.state.properties;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum AttachFace implements StringRepresentable {
    FLOOR, WALL, CEILING;

    @Override
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }

    @Override
    public String toString() { return getSerializedName(); }
}
