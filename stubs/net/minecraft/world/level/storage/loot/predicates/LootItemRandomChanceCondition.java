// Plain stand-in of the host (Minecraft 1.21.1): passes with the given chance.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.storage.loot.LootContext;

/**
 * Unlike this fixed float, the game's chance is a number provider, so it can vary per roll.
 */
public record LootItemRandomChanceCondition(float chance) implements LootItemCondition {
    public static final MapCodec<LootItemRandomChanceCondition> CODEC = Codec.FLOAT.fieldOf("chance").xmap(LootItemRandomChanceCondition::new, LootItemRandomChanceCondition::chance);

    @Override
    public LootItemConditionType getType() { return LootItemConditions.RANDOM_CHANCE; }

    @Override
    public boolean test(LootContext context) {
        return context.getRandom().nextFloat() < chance;
    }

    public static LootItemCondition.Builder randomChance(float probability) {
        return () -> new LootItemRandomChanceCondition(probability);
    }
}
