// Plain stand-in of the host (Minecraft 1.21.1): spruce-shaped leaves.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.google.gson.JsonObject;

import net.minecraft.util.valueproviders.IntProvider;

public class SpruceFoliagePlacer extends FoliagePlacer {
    private final IntProvider trunkHeight;

    /**
     * No range checks, unlike the game: radius and offset 0–16, trunk height 0–24.
     */
    public SpruceFoliagePlacer(IntProvider radius, IntProvider offset, IntProvider trunkHeight) {
        super(radius, offset);
        this.trunkHeight = trunkHeight;
    }

    @Override
    protected void write(JsonObject json) {
        json.addProperty("type", "minecraft:spruce_foliage_placer");
        json.add("radius", IntProvider.CODEC.encode(radius));
        json.add("offset", IntProvider.CODEC.encode(offset));
        json.add("trunk_height", IntProvider.CODEC.encode(trunkHeight));
    }
}
