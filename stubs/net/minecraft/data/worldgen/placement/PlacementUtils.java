// Plain stand-in of the host (Minecraft 1.21.1): common placement steps and inline placed features.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils {
    public static final PlacementModifier HEIGHTMAP = modifier("heightmap", "heightmap", new JsonPrimitive(Heightmap.Types.MOTION_BLOCKING.name()));
    public static final PlacementModifier HEIGHTMAP_OCEAN_FLOOR = modifier("heightmap", "heightmap", new JsonPrimitive(Heightmap.Types.OCEAN_FLOOR.name()));

    public static PlacementModifier countExtra(int count, float extraChance, int extraCount) {
        float weight = 1.0F / extraChance;
        if (Math.abs(weight - (int) weight) > 1.0E-5F) throw new IllegalStateException("Chance data cannot be represented as list weight");
        return modifier("count", "count", JsonParser.parseString(String.format("{\"type\": \"minecraft:weighted_list\", \"distribution\": "
                + "[{\"data\": %d, \"weight\": %d}, {\"data\": %d, \"weight\": 1}]}", count, (int) weight - 1, count + extraCount)));
    }

    public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<PlacedFeature> inlinePlaced(F feature, FC config, PlacementModifier... placements) {
        return Holder.direct(new PlacedFeature(Holder.direct(new ConfiguredFeature<>(feature, config)), List.of(placements)));
    }

    public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<PlacedFeature> onlyWhenEmpty(F feature, FC config) {
        return inlinePlaced(feature, config, modifier("block_predicate_filter", "predicate", JsonParser.parseString("{\"type\": \"minecraft:matching_blocks\", \"blocks\": \"minecraft:air\"}")));
    }

    /** Stand-in: a vanilla placement step the mod never names (heightmap, count, filters), by its type and one field. */
    static PlacementModifier modifier(String type, String key, JsonElement value) {
        // The game's placement modifiers are typed objects written by their own codecs and hold
        // placement logic; this anonymous one in this stub only writes a type id and one field,
        // and places nothing.
        return new PlacementModifier() {
            @Override
            protected void write(JsonObject json) {
                json.addProperty("type", "minecraft:" + type);
                json.add(key, value);
            }
        };
    }
}
