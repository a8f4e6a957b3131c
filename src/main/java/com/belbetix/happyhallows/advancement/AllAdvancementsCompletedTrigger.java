package com.belbetix.happyhallows.advancement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Fired by code once a player has completed a whole set of advancements. The caller checks the
 * set itself, so every criterion of this trigger passes when it fires.
 */
public class AllAdvancementsCompletedTrigger extends SimpleCriterionTrigger<AllAdvancementsCompletedTrigger.TriggerInstance> {

    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer player) {
        this.trigger(player, instance -> true);
    }

    /**
     * The advancement ids name the set in the written file. They are written as a list under
     * "advancements" and read back into a set.
     */
    public record TriggerInstance(Optional<ContextAwarePredicate> player, Set<ResourceLocation> advancements)
            implements SimpleCriterionTrigger.SimpleInstance {
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                ResourceLocation.CODEC.listOf().<Set<ResourceLocation>>xmap(Set::copyOf, List::copyOf)
                        .fieldOf("advancements").forGetter(TriggerInstance::advancements)
        ).apply(instance, TriggerInstance::new));
    }
}
