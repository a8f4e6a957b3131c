// Plain stand-in of the host (Minecraft 1.21.1): matches the block at a position.
package net.minecraft.advancements.critereon;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;

/**
 * Only a block list is tested here, whereas the game's predicate also checks state properties and
 * NBT and gives false for an unloaded position.
 */
public record BlockPredicate(Optional<List<Block>> blocks) {
    public static final Codec<BlockPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BuiltInRegistries.BLOCK.byNameCodec().listOf().optionalFieldOf("blocks").forGetter(BlockPredicate::blocks)
    ).apply(instance, BlockPredicate::new));

    public boolean matches(ServerLevel level, BlockPos pos) {
        return blocks.map(list -> list.contains(level.getBlockState(pos).getBlock())).orElse(true);
    }

    public static class Builder {
        private Optional<List<Block>> blocks = Optional.empty();

        public static Builder block() {
            return new Builder();
        }

        public Builder of(Block... blocks) {
            return of(List.of(blocks));
        }

        public Builder of(Collection<Block> blocks) {
            this.blocks = Optional.of(List.copyOf(blocks));
            return this;
        }

        public BlockPredicate build() {
            return new BlockPredicate(blocks);
        }
    }
}
