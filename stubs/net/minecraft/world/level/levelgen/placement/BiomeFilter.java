// Plain stand-in of the host (Minecraft 1.21.1): places only in biomes that list the feature.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public class BiomeFilter extends PlacementModifier {
    private static final BiomeFilter INSTANCE = new BiomeFilter();

    public static BiomeFilter biome() {
        return INSTANCE;
    }

    @Override
    protected void write(JsonObject json) {
        json.addProperty("type", "minecraft:biome");
    }
}
