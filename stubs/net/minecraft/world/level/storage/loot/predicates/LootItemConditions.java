// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the loot condition types the stand-in knows, by id, and how a condition is written.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public class LootItemConditions {
    public static final LootItemConditionType RANDOM_CHANCE = new LootItemConditionType(LootItemRandomChanceCondition.CODEC);
    /** Stand-in: NeoForge's loot_table_id type, kept here as the stand-in has no condition type registry. */
    public static final LootItemConditionType LOOT_TABLE_ID = new LootItemConditionType(LootTableIdCondition.CODEC);
    private static final Map<String, LootItemConditionType> TYPES = Map.of("minecraft:random_chance", RANDOM_CHANCE, "neoforge:loot_table_id", LOOT_TABLE_ID);

    @SuppressWarnings("unchecked")
    static JsonElement encode(LootItemCondition condition) {
        JsonObject json = new JsonObject();
        json.addProperty("condition", TYPES.entrySet().stream().filter(e -> e.getValue() == condition.getType()).findFirst().orElseThrow().getKey());
        ((MapCodec<LootItemCondition>) condition.getType().codec()).encode(condition, json);
        return json;
    }
}
