// Plain stand-in of the host (Minecraft 1.21.1): fires when a player crafts a recipe; matches the recipe id.
package net.minecraft.advancements.critereon;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class RecipeCraftedTrigger extends SimpleCriterionTrigger<RecipeCraftedTrigger.TriggerInstance> {
    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer player, ResourceLocation recipeId) {
        trigger(player, instance -> instance.recipeId().equals(recipeId));
    }

    /**
     * Unlike the game, the instance keeps no ingredient predicates and the trigger takes no
     * crafted ingredients, so only the recipe id is compared.
     */
    public record TriggerInstance(Optional<ContextAwarePredicate> player, ResourceLocation recipeId) implements SimpleCriterionTrigger.SimpleInstance {
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                ResourceLocation.CODEC.fieldOf("recipe_id").forGetter(TriggerInstance::recipeId)
        ).apply(instance, TriggerInstance::new));

        public static Criterion<TriggerInstance> craftedItem(ResourceLocation recipeId) {
            return CriteriaTriggers.RECIPE_CRAFTED.createCriterion(new TriggerInstance(Optional.empty(), recipeId));
        }
    }
}
