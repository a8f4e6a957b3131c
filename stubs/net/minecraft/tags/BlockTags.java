// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the block tag keys the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Block tag keys under the default namespace, made by TagKey.create with no caching or interning.
 */
public final class BlockTags {
    public static final TagKey<Block> PLANKS = vanilla("planks");
    public static final TagKey<Block> WOODEN_BUTTONS = vanilla("wooden_buttons");
    public static final TagKey<Block> WOODEN_DOORS = vanilla("wooden_doors");
    public static final TagKey<Block> WOODEN_STAIRS = vanilla("wooden_stairs");
    public static final TagKey<Block> WOODEN_PRESSURE_PLATES = vanilla("wooden_pressure_plates");
    public static final TagKey<Block> WOODEN_FENCES = vanilla("wooden_fences");
    public static final TagKey<Block> WOODEN_TRAPDOORS = vanilla("wooden_trapdoors");
    public static final TagKey<Block> LOGS = vanilla("logs");
    public static final TagKey<Block> SLABS = vanilla("slabs");
    public static final TagKey<Block> FENCES = vanilla("fences");
    public static final TagKey<Block> BEDS = vanilla("beds");
    public static final TagKey<Block> MINEABLE_WITH_AXE = vanilla("mineable/axe");
    public static final TagKey<Block> MINEABLE_WITH_HOE = vanilla("mineable/hoe");
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = vanilla("mineable/pickaxe");

    private BlockTags() {
    }

    private static TagKey<Block> vanilla(String name) {
        return create(ResourceLocation.withDefaultNamespace(name));
    }

    public static TagKey<Block> create(ResourceLocation name) {
        return TagKey.create(Registries.BLOCK, name);
    }
}
