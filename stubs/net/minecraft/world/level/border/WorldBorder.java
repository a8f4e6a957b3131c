// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the square edge of the world, centred on 0, 0.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    private double size = 5.9999968E7;

    public boolean isWithinBounds(BlockPos pos) {
        return Math.max(Math.abs(pos.getX() + 0.5), Math.abs(pos.getZ() + 0.5)) + 0.5 <= size / 2;
    }

    public double getSize() { return size; }

    public void setSize(double size) { this.size = size; }
}
