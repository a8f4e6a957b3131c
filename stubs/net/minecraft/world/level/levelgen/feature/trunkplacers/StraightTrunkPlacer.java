// Plain stand-in of the host (Minecraft 1.21.1): a straight trunk.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.google.gson.JsonObject;

public class StraightTrunkPlacer extends TrunkPlacer {
    /**
     * No checks here; the game allows base height 0–32, random parts 0–24.
     */
    public StraightTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected void write(JsonObject json) {
        json.addProperty("type", "minecraft:straight_trunk_placer");
        json.addProperty("base_height", baseHeight);
        json.addProperty("height_rand_a", heightRandA);
        json.addProperty("height_rand_b", heightRandB);
    }
}
