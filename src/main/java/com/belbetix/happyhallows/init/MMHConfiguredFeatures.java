/*
 * Defines the configured features for the pine tree and for scattered gravestone patches. Keys are
 * created in the configured-feature registry from prefixed names. bootstrap, run during data
 * generation, registers each key with its feature type and configuration.
 */
package com.belbetix.happyhallows.init;

import com.belbetix.happyhallows.HappyHallows;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;

public class MMHConfiguredFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> PINE_TREE = registerKey("pine_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> GRAVESTONE_CONFIG = registerKey("gravestone_config");


    /**
     * Each generation attempt makes 80 tries, each offset by up to 6 blocks horizontally and 7
     * vertically, and places a block only where the target is empty. Each of the four gravestones
     * has weight 10, so each is chosen with a 10/40 = 25% chance per placement. This field is
     * built at class load, so the MMHBlocks entries must be registered before this class is first
     * touched.
     */
    public static final RandomPatchConfiguration GRAVESTONE_PATCH_CONFIG = new RandomPatchConfiguration(80, 6, 7,
                PlacementUtils.onlyWhenEmpty(Feature.SIMPLE_BLOCK,
                    new SimpleBlockConfiguration(new WeightedStateProvider(
                            SimpleWeightedRandomList.<BlockState>builder()
                                    .add(MMHBlocks.GRAVESTONE_PLAIN.get().defaultBlockState(), 10)
                                    .add(MMHBlocks.GRAVESTONE_TOPPED.get().defaultBlockState(), 10)
                                    .add(MMHBlocks.GRAVESTONE_CROSS.get().defaultBlockState(), 10)
                                    .add(MMHBlocks.GRAVESTONE_OBELISK.get().defaultBlockState(), 10)
                    ))));

    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        context.lookup(Registries.CONFIGURED_FEATURE);

        context.register(PINE_TREE, new ConfiguredFeature<>(Feature.TREE, MMHTreeConfigurations.PINE_TREE_CONFIG));
        // Feature.FLOWER takes a RandomPatchConfiguration, so the gravestone patch runs as a
        // flower-style patch.
        context.register(GRAVESTONE_CONFIG, new ConfiguredFeature<>(Feature.FLOWER, GRAVESTONE_PATCH_CONFIG));
    }


    /**
     * Wraps a block provider in a patch with the given number of tries and the helper's default
     * spread, placing only into empty positions.
     */
    private static RandomPatchConfiguration grassPatch(BlockStateProvider provider, int tries) {
        return FeatureUtils.simpleRandomPatchConfiguration(tries, PlacementUtils.onlyWhenEmpty(Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(provider)));
    }

    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, HappyHallows.prefix(name));
    }

}
