// Plain stand-in of the host (Minecraft 1.21.1): fires when a player places a block or uses an item on one; matches the block there and the item.
package net.minecraft.advancements.critereon;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class ItemUsedOnLocationTrigger extends SimpleCriterionTrigger<ItemUsedOnLocationTrigger.TriggerInstance> {
    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer player, BlockPos pos, ItemStack stack) {
        ServerLevel level = player.serverLevel();
        trigger(player, instance -> instance.matches(level, pos, stack));
    }

    /**
     * Location and item are separate predicates here, unlike the game, where one location
     * predicate built from loot conditions covers both the block and the tool used.
     */
    public record TriggerInstance(Optional<ContextAwarePredicate> player, Optional<LocationPredicate> location, Optional<ItemPredicate> item) implements SimpleCriterionTrigger.SimpleInstance {
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                LocationPredicate.CODEC.optionalFieldOf("location").forGetter(TriggerInstance::location),
                ItemPredicate.CODEC.optionalFieldOf("item").forGetter(TriggerInstance::item)
        ).apply(instance, TriggerInstance::new));

        public static Criterion<TriggerInstance> placedBlock(Block block) {
            LocationPredicate location = LocationPredicate.Builder.location().setBlock(BlockPredicate.Builder.block().of(block)).build();
            return CriteriaTriggers.PLACED_BLOCK.createCriterion(new TriggerInstance(Optional.empty(), Optional.of(location), Optional.empty()));
        }

        public static Criterion<TriggerInstance> itemUsedOnBlock(LocationPredicate.Builder location, ItemPredicate.Builder tool) {
            return CriteriaTriggers.ITEM_USED_ON_BLOCK.createCriterion(new TriggerInstance(Optional.empty(), Optional.of(location.build()), Optional.of(tool.build())));
        }

        /**
         * The player predicate is not tested here or by this stub's trigger, unlike the game,
         * which checks it first.
         */
        public boolean matches(ServerLevel level, BlockPos pos, ItemStack stack) {
            return location.map(l -> l.matches(level, pos)).orElse(true) && item.map(p -> p.test(stack)).orElse(true);
        }
    }
}
