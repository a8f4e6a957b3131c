/*
 * Defines the pine sapling grower, whose only tree is the PINE_TREE configured feature, with no
 * mega or flowering variant.
 */
package com.belbetix.happyhallows.world.feature.tree.grower;

import com.belbetix.happyhallows.init.MMHConfiguredFeatures;

import java.util.Optional;

import net.minecraft.world.level.block.grower.TreeGrower;

public class MMHTreeGrowers {

    public static final TreeGrower PINE = new TreeGrower("pine", Optional.empty(),
    Optional.of(MMHConfiguredFeatures.PINE_TREE), Optional.empty());
}
