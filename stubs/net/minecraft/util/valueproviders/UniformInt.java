// Plain stand-in of the host (Minecraft 1.21.1): an int drawn evenly between two bounds, both included.
package net.minecraft.util.valueproviders;

import com.google.gson.JsonObject;

public class UniformInt extends IntProvider {
    private final int minInclusive;
    private final int maxInclusive;

    private UniformInt(int minInclusive, int maxInclusive) {
        this.minInclusive = minInclusive;
        this.maxInclusive = maxInclusive;
    }

    public static UniformInt of(int minInclusive, int maxInclusive) {
        return new UniformInt(minInclusive, maxInclusive);
    }

    @Override
    protected void write(JsonObject json) {
        json.addProperty("type", "minecraft:uniform");
        json.addProperty("min_inclusive", minInclusive);
        json.addProperty("max_inclusive", maxInclusive);
    }
}
