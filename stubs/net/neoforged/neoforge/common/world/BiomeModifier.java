// Plain stand-in of the host (NeoForge 21.1): a change to biomes, written as {"type": its codec's id, ...its fields}; the stand-in generates no terrain, so it applies none.
package net.neoforged.neoforge.common.world;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public interface BiomeModifier {
    Codec<BiomeModifier> DIRECT_CODEC = Codec.of(BiomeModifier::encode, json -> {
        throw new UnsupportedOperationException("The stand-in writes worldgen and reads none");
    });

    MapCodec<? extends BiomeModifier> codec();

    @SuppressWarnings("unchecked")
    private static JsonElement encode(BiomeModifier modifier) {
        ResourceLocation type = NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.getKey(modifier.codec());
        if (type == null) throw new IllegalStateException("Unregistered biome modifier codec of " + modifier);
        JsonObject json = new JsonObject();
        json.addProperty("type", type.toString());
        ((MapCodec<BiomeModifier>) modifier.codec()).encode(modifier, json);
        return json;
    }
}
