// Plain stand-in of the host (Minecraft 1.21.1): how a tree's leaves are laid out, written by type with its radius and offset.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.util.valueproviders.IntProvider;

public abstract class FoliagePlacer {
    public static final Codec<FoliagePlacer> CODEC = Codec.of(placer -> {
        JsonObject json = new JsonObject();
        placer.write(json);
        return json;
    }, json -> {
        throw new UnsupportedOperationException("The stand-in writes worldgen and reads none");
    });
    protected final IntProvider radius;
    protected final IntProvider offset;

    public FoliagePlacer(IntProvider radius, IntProvider offset) {
        this.radius = radius;
        this.offset = offset;
    }

    /** Stand-in: writes this placer as the game does, its type first. */
    protected abstract void write(JsonObject json);
}
