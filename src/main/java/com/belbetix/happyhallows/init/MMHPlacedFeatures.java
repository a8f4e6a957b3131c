package com.belbetix.happyhallows.init;

import com.belbetix.happyhallows.HappyHallows;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class MMHPlacedFeatures {
    public static final ResourceKey<PlacedFeature> PINE_PLACEMENT = registerKey("pine_placed");
    public static final ResourceKey<PlacedFeature> GRAVESTONE_PLACEMENT = registerKey("gravestone_placed");

    /**
     * Runs during data generation, after the configured features of the same run. Pines come one
     * per chunk, with a one-in-ten chance of two more, each only where a pine sapling would
     * survive. A gravestone patch comes on average once every 32 chunks, at a random spot on the
     * surface.
     */
    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);

        context.register(PINE_PLACEMENT, new PlacedFeature(configuredFeatures.getOrThrow(MMHConfiguredFeatures.PINE_TREE),
                VegetationPlacements.treePlacement(PlacementUtils.countExtra(1, 0.1f, 2), MMHBlocks.PINE_SAPLING.get())));
        context.register(GRAVESTONE_PLACEMENT, new PlacedFeature(configuredFeatures.getOrThrow(MMHConfiguredFeatures.GRAVESTONE_CONFIG),
                List.of(RarityFilter.onAverageOnceEvery(32), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP, BiomeFilter.biome())));
    }

    /**
     * Keys are namespaced through HappyHallows.prefix, like the configured feature keys.
     */
    public static ResourceKey<PlacedFeature> registerKey(String name) {
        return ResourceKey.create(Registries.PLACED_FEATURE, HappyHallows.prefix(name));
    }
}
