// Plain stand-in of the host (Minecraft 1.21.1): what a player gets on completing an advancement (experience only).
package net.minecraft.advancements;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.server.level.ServerPlayer;

/**
 * Only experience is kept here, whereas the game's rewards also carry loot tables, recipes and a
 * function.
 */
public record AdvancementRewards(int experience) {
    public static final Codec<AdvancementRewards> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.optionalFieldOf("experience", 0).forGetter(AdvancementRewards::experience)
    ).apply(instance, AdvancementRewards::new));
    public static final AdvancementRewards EMPTY = new AdvancementRewards(0);

    public void grant(ServerPlayer player) {
        player.giveExperiencePoints(experience);
    }

    public static class Builder {
        private int experience;

        public static Builder experience(int experience) {
            Builder builder = new Builder();
            builder.experience = experience;
            return builder;
        }

        public AdvancementRewards build() {
            return new AdvancementRewards(experience);
        }
    }
}
