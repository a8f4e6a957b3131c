// Plain stand-in of the host (Minecraft 1.21.1): the room a tree needs to grow, written by type.
package net.minecraft.world.level.levelgen.feature.featuresize;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public abstract class FeatureSize {
    public static final Codec<FeatureSize> CODEC = Codec.of(size -> {
        JsonObject json = new JsonObject();
        size.write(json);
        return json;
    }, json -> {
        throw new UnsupportedOperationException("The stand-in writes worldgen and reads none");
    });

    /** Stand-in: writes this size as the game does, its type first. */
    protected abstract void write(JsonObject json);
}
