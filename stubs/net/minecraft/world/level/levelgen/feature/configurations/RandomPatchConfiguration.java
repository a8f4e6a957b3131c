// Plain stand-in of the host (Minecraft 1.21.1): a patch: how many tries, how far they spread, and the feature each try places.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public record RandomPatchConfiguration(int tries, int xzSpread, int ySpread, Holder<PlacedFeature> feature) implements FeatureConfiguration {
    public static final Codec<RandomPatchConfiguration> CODEC = Codec.of(config -> {
        JsonObject json = new JsonObject();
        json.addProperty("tries", config.tries());
        json.addProperty("xz_spread", config.xzSpread());
        json.addProperty("y_spread", config.ySpread());
        json.add("feature", PlacedFeature.CODEC.encode(config.feature()));
        return json;
    }, json -> {
        throw new UnsupportedOperationException("The stand-in writes worldgen and reads none");
    });
}
