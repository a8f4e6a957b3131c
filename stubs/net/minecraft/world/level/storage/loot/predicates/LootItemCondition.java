// Plain stand-in of the host (Minecraft 1.21.1): a condition of a loot modifier or table, written as {"condition": type, ...}.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    Codec<LootItemCondition> DIRECT_CODEC = Codec.of(LootItemConditions::encode, json -> {
        throw new UnsupportedOperationException("The stand-in writes loot conditions and reads none");
    });

    LootItemConditionType getType();

    @FunctionalInterface
    interface Builder {
        LootItemCondition build();
    }
}
