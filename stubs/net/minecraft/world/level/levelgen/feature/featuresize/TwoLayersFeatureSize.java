// Plain stand-in of the host (Minecraft 1.21.1): a tree size of two layers.
package net.minecraft.world.level.levelgen.feature.featuresize;

import com.google.gson.JsonObject;

public class TwoLayersFeatureSize extends FeatureSize {
    private final int limit;
    private final int lowerSize;
    private final int upperSize;

    /**
     * No range checks, unlike the game's codec: limit 0–81, both sizes 0–16.
     */
    public TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) {
        this.limit = limit;
        this.lowerSize = lowerSize;
        this.upperSize = upperSize;
    }

    @Override
    protected void write(JsonObject json) {
        json.addProperty("type", "minecraft:two_layers_feature_size");
        json.addProperty("limit", limit);
        json.addProperty("lower_size", lowerSize);
        json.addProperty("upper_size", upperSize);
    }
}
