// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a readable world: blocks, column heights, its dimension, border and registries.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    /** One above the highest block of the column that counts for the given kind, or the bottom of the world. */
    int getHeight(Heightmap.Types type, int x, int z);

    DimensionType dimensionType();

    boolean isClientSide();

    WorldBorder getWorldBorder();

    RegistryAccess registryAccess();
}
