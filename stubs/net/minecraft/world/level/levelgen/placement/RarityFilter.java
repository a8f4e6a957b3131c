// Plain stand-in of the host (Minecraft 1.21.1): places on average once every so many chunks.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public class RarityFilter extends PlacementModifier {
    private final int chance;

    private RarityFilter(int chance) {
        this.chance = chance;
    }

    public static RarityFilter onAverageOnceEvery(int chance) {
        return new RarityFilter(chance);
    }

    @Override
    protected void write(JsonObject json) {
        json.addProperty("type", "minecraft:rarity_filter");
        json.addProperty("chance", chance);
    }
}
