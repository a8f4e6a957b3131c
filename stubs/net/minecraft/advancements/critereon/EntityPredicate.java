// Plain stand-in of the host (Minecraft 1.21.1): the entity conditions, here only the codec of the player condition of a criterion.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;

public class EntityPredicate {
    public static final Codec<ContextAwarePredicate> ADVANCEMENT_CODEC = ContextAwarePredicate.CODEC;
}
