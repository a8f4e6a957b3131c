// Plain stand-in of the host (Minecraft 1.21.1): a loot table: its kind of context, pools and random sequence; the stand-in writes tables and rolls none.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTable {
    /**
     * Decoding always throws in this stub, unlike the game's codec, which both reads and writes
     * loot tables; the encoding goes through toJson.
     */
    public static final Codec<LootTable> DIRECT_CODEC = Codec.of(LootTable::toJson, json -> {
        throw new UnsupportedOperationException("The stand-in writes loot tables and reads none");
    });
    private final LootContextParamSet paramSet;
    private final ResourceLocation randomSequence;
    private final List<JsonObject> pools;

    private LootTable(LootContextParamSet paramSet, ResourceLocation randomSequence, List<JsonObject> pools) {
        this.paramSet = paramSet;
        this.randomSequence = randomSequence;
        this.pools = pools;
    }

    public static Builder lootTable() {
        return new Builder();
    }

    private JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (paramSet != null) json.addProperty("type", paramSet.id().toString());
        JsonArray array = new JsonArray();
        pools.forEach(pool -> array.add(pool.deepCopy()));
        json.add("pools", array);
        if (randomSequence != null) json.addProperty("random_sequence", randomSequence.toString());
        return json;
    }

    public static class Builder {
        private final List<JsonObject> pools = new ArrayList<>();
        private LootContextParamSet paramSet;
        private ResourceLocation randomSequence;

        /** Stand-in: a pool as the game writes it (rolls, entries, conditions); the stand-in builds no pool objects. */
        public Builder withPool(JsonObject pool) {
            pools.add(pool);
            return this;
        }

        public Builder setParamSet(LootContextParamSet paramSet) {
            this.paramSet = paramSet;
            return this;
        }

        public Builder setRandomSequence(ResourceLocation randomSequence) {
            this.randomSequence = randomSequence;
            return this;
        }

        public LootTable build() {
            return new LootTable(paramSet, randomSequence, List.copyOf(pools));
        }
    }
}
