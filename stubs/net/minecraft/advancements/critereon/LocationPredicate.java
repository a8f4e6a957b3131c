// Plain stand-in of the host (Minecraft 1.21.1): matches a position, here by the block there.
package net.minecraft.advancements.critereon;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

/**
 * Tests only the block, unlike the game's predicate, which can also check position, biome,
 * dimension, light and fluid.
 */
public record LocationPredicate(Optional<BlockPredicate> block) {
    public static final Codec<LocationPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BlockPredicate.CODEC.optionalFieldOf("block").forGetter(LocationPredicate::block)
    ).apply(instance, LocationPredicate::new));

    public boolean matches(ServerLevel level, BlockPos pos) {
        return block.map(b -> b.matches(level, pos)).orElse(true);
    }

    public static class Builder {
        private Optional<BlockPredicate> block = Optional.empty();

        public static Builder location() {
            return new Builder();
        }

        public Builder setBlock(BlockPredicate.Builder block) {
            this.block = Optional.of(block.build());
            return this;
        }

        public LocationPredicate build() {
            return new LocationPredicate(block);
        }
    }
}
