// Plain stand-in of the host (Minecraft 1.21.1): a feature with its configuration, written as {"type": feature id, "config": {...}}.
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    /**
     * Decoding throws here, while the game's codec also reads configured features by their type.
     */
    public static final Codec<ConfiguredFeature<?, ?>> DIRECT_CODEC = Codec.of(ConfiguredFeature::encode, json -> {
        throw new UnsupportedOperationException("The stand-in writes worldgen and reads none");
    });
    public static final Codec<Holder<ConfiguredFeature<?, ?>>> CODEC = RegistryFileCodec.create(Registries.CONFIGURED_FEATURE, DIRECT_CODEC);

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static JsonElement encode(ConfiguredFeature<?, ?> configured) {
        JsonObject json = new JsonObject();
        json.addProperty("type", BuiltInRegistries.FEATURE.getKey(configured.feature()).toString());
        ((MapCodec) configured.feature().configuredCodec()).encode(configured, json);
        return json;
    }
}
