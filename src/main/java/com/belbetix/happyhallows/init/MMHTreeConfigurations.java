package com.belbetix.happyhallows.init;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.SpruceFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;

public class MMHTreeConfigurations {

    /**
     * The pine: a straight living pine log trunk of 5 to 8 blocks under spruce-shaped pine leaves.
     * It is built when the class loads, which happens only in MMHConfiguredFeatures.bootstrap
     * during data generation, once the MMHBlocks holders are bound.
     */
    public static final TreeConfiguration PINE_TREE_CONFIG = new TreeConfiguration.TreeConfigurationBuilder(
            BlockStateProvider.simple(MMHBlocks.LIVING_PINE_LOG.get()),
            new StraightTrunkPlacer(5, 2, 1),
            BlockStateProvider.simple(MMHBlocks.PINE_LEAVES.get()),
            new SpruceFoliagePlacer(UniformInt.of(2, 3), UniformInt.of(0, 2), UniformInt.of(1, 2)),
            new TwoLayersFeatureSize(2, 0, 2)).ignoreVines().build();
}
