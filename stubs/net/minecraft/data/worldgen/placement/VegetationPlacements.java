// Plain stand-in of the host (Minecraft 1.21.1): the placement steps of vanilla-style vegetation.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class VegetationPlacements {
    private static final PlacementModifier TREE_THRESHOLD = PlacementUtils.modifier("surface_water_depth_filter", "max_water_depth", new JsonPrimitive(0));

    public static List<PlacementModifier> treePlacement(PlacementModifier count, Block sapling) {
        JsonObject wouldSurvive = new JsonObject();
        wouldSurvive.addProperty("type", "minecraft:would_survive");
        wouldSurvive.add("state", BlockStateProvider.encodeState(sapling.defaultBlockState()));
        return List.of(count, InSquarePlacement.spread(), TREE_THRESHOLD, PlacementUtils.HEIGHTMAP_OCEAN_FLOOR, BiomeFilter.biome(),
                PlacementUtils.modifier("block_predicate_filter", "predicate", wouldSurvive));
    }
}
