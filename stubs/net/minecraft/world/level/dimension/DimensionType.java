// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the fixed traits of a dimension.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean hasSkyLight, boolean hasCeiling, int minY, int height) {
}
