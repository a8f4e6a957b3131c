// Plain stand-in of the host (Minecraft 1.21.1): how a tree's trunk grows, written by type with its heights.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public abstract class TrunkPlacer {
    public static final Codec<TrunkPlacer> CODEC = Codec.of(placer -> {
        JsonObject json = new JsonObject();
        placer.write(json);
        return json;
    }, json -> {
        throw new UnsupportedOperationException("The stand-in writes worldgen and reads none");
    });
    protected final int baseHeight;
    protected final int heightRandA;
    protected final int heightRandB;

    public TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        this.baseHeight = baseHeight;
        this.heightRandA = heightRandA;
        this.heightRandB = heightRandB;
    }

    /** Stand-in: writes this placer as the game does, its type first. */
    protected abstract void write(JsonObject json);
}
