// Plain stand-in of the host (Minecraft 1.21.1): spreads the position at random within the chunk.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public class InSquarePlacement extends PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();

    public static InSquarePlacement spread() {
        return INSTANCE;
    }

    @Override
    protected void write(JsonObject json) {
        json.addProperty("type", "minecraft:in_square");
    }
}
