// Plain stand-in of the host (Minecraft 1.21.1): a step that decides where and how often a placed feature goes, written by type.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public abstract class PlacementModifier {
    public static final Codec<PlacementModifier> CODEC = Codec.of(modifier -> {
        JsonObject json = new JsonObject();
        modifier.write(json);
        return json;
    }, json -> {
        throw new UnsupportedOperationException("The stand-in writes worldgen and reads none");
    });

    /** Stand-in: writes this modifier as the game does, its type first. */
    protected abstract void write(JsonObject json);
}
