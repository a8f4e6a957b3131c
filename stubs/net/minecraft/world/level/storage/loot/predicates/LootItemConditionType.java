// Plain stand-in of the host (Minecraft 1.21.1): the type of a loot condition: the codec of its fields.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.MapCodec;

public record LootItemConditionType(MapCodec<? extends LootItemCondition> codec) {
}
