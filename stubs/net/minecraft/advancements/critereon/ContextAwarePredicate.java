// Plain stand-in of the host (Minecraft 1.21.1): a player condition of a criterion; the stand-in has no loot conditions, so it passes every player.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.mojang.serialization.Codec;

public class ContextAwarePredicate {
    public static final Codec<ContextAwarePredicate> CODEC = Codec.of(predicate -> new JsonArray(), json -> new ContextAwarePredicate());
}
