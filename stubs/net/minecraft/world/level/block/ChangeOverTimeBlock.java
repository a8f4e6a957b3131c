// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a block that ages into its next stage on random ticks, slowed by less aged neighbours of its kind, as the game's rule.
package net.minecraft.world.level.block;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public interface ChangeOverTimeBlock<T extends Enum<T>> {
    int SCAN_DISTANCE = 4;

    Optional<BlockState> getNext(BlockState state);

    float getChanceModifier();

    T getAge();

    default void changeOverTime(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (random.nextFloat() < 0.05688889F) {
            getNextState(state, level, pos, random).ifPresent(next -> level.setBlockAndUpdate(pos, next));
        }
    }

    /**
     * Looks at the blocks within a Manhattan distance of 4 that age the same way: any less aged one
     * stops the ageing; otherwise the chance is ((older + 1) / (older + same + 1))^2 times the modifier.
     */
    default Optional<BlockState> getNextState(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = getAge().ordinal();
        int same = 0;
        int older = 0;
        for (BlockPos other : BlockPos.betweenClosed(pos.offset(-SCAN_DISTANCE, -SCAN_DISTANCE, -SCAN_DISTANCE), pos.offset(SCAN_DISTANCE, SCAN_DISTANCE, SCAN_DISTANCE))) {
            if (other.distManhattan(pos) > SCAN_DISTANCE || other.equals(pos)) continue;
            if (level.getBlockState(other).getBlock() instanceof ChangeOverTimeBlock<?> block && block.getAge().getClass() == getAge().getClass()) {
                int otherAge = block.getAge().ordinal();
                if (otherAge < age) return Optional.empty();
                if (otherAge > age) older++;
                else same++;
            }
        }
        float ratio = (float) (older + 1) / (float) (older + same + 1);
        return random.nextFloat() < ratio * ratio * getChanceModifier() ? getNext(state) : Optional.empty();
    }
}
