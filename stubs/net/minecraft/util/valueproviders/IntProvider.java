// Plain stand-in of the host (Minecraft 1.21.1): an int drawn for world generation, written by type.
package net.minecraft.util.valueproviders;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public abstract class IntProvider {
    public static final Codec<IntProvider> CODEC = Codec.of(provider -> {
        JsonObject json = new JsonObject();
        provider.write(json);
        return json;
    }, json -> {
        throw new UnsupportedOperationException("The stand-in writes worldgen and reads none");
    });

    /** Stand-in: writes this provider as the game does, its type first. */
    protected abstract void write(JsonObject json);
}
