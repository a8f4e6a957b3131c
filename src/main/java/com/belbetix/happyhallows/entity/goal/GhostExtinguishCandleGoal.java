package com.belbetix.happyhallows.entity.goal;

import com.belbetix.happyhallows.block.CandelabraBlock;
import com.belbetix.happyhallows.block.SkullCandleDecoBlock;
import com.belbetix.happyhallows.entity.GhostEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

/**
 * Sends a ghost whose current interaction is CANDLE to a lit candle nearby. It puts the candle
 * out, waits RELIGHT_TIME ticks, relights it as it then stands, and then clears the
 * interaction.
 */
public class GhostExtinguishCandleGoal extends Goal {

    private final Mob mob;
    private BlockPos candlePos;
    private int relightTime;
    private int travelTime;
    private int interactionAttemptTime;

    // Store original candle state so the relight can check the block is still the same kind
    private BlockState originalCandleState;
    // Track if we've extinguished (meaning the candle actually was lit)
    private boolean candleExtinguished;

    private static final int SEARCH_RADIUS = 8;
    private static final double INTERACTION_DISTANCE = 2.0;
    private static final double FLY_SPEED = 0.6;
    private static final int RELIGHT_TIME = 100;
    private static final int MAX_TRAVEL_TIME = 100;
    private static final int MAX_INTERACTION_ATTEMPT_TIME = 20;

    public GhostExtinguishCandleGoal(Mob mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    // ------------------------------------------------------------
    // Candle detection
    // ------------------------------------------------------------
    @Override
    public boolean canUse() {
        if (!(mob instanceof GhostEntity ghost)) return false;
        if (ghost.getCurrentInteraction() != GhostEntity.GhostInteraction.CANDLE) return false;

        Level level = mob.level();
        BlockPos mobPos = mob.blockPosition();
        // Scans a 17x5x17 box: 8 blocks each way horizontally and 2 vertically. It takes the first
        // lit candle in iteration order, which is not necessarily the nearest one.
        for (BlockPos pos : BlockPos.betweenClosed(
                mobPos.offset(-SEARCH_RADIUS, -2, -SEARCH_RADIUS),
                mobPos.offset(SEARCH_RADIUS, 2, SEARCH_RADIUS))) {

            BlockState state = level.getBlockState(pos);
            Block block = state.getBlock();

            boolean isCandle = block instanceof CandelabraBlock
                    || block instanceof SkullCandleDecoBlock
                    || block instanceof CandleBlock;

            if (isCandle
                    && state.hasProperty(BlockStateProperties.LIT)
                    && state.getValue(BlockStateProperties.LIT)) {

                // betweenClosed reuses one mutable position for every iteration, so the position
                // is copied before it is stored.
                candlePos = pos.immutable();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        if (!(mob instanceof GhostEntity ghost)) return false;
        if (ghost.getCurrentInteraction() != GhostEntity.GhostInteraction.CANDLE) return false;
        if (candlePos == null) return false;
        if (!mob.level().isLoaded(candlePos)) return false;

        BlockState state = mob.level().getBlockState(candlePos);
        Block block = state.getBlock();

        boolean isCandle = block instanceof CandelabraBlock
                || block instanceof SkullCandleDecoBlock
                || block instanceof CandleBlock;

        if (!isCandle) return false;
        if (!state.hasProperty(BlockStateProperties.LIT)) return false;

        // If the candle never goes out within 20 in-range ticks (for example because it was unlit
        // by something else), the goal gives up.
        if (!candleExtinguished && interactionAttemptTime >= MAX_INTERACTION_ATTEMPT_TIME) return false;
        // The 100-tick travel budget applies only before the candle is captured. After that, the
        // goal stays active until the relight step ends it.
        if (!candleExtinguished && originalCandleState == null && travelTime >= MAX_TRAVEL_TIME) return false;

        return true;
    }

    // ------------------------------------------------------------
    // Goal lifecycle
    // ------------------------------------------------------------
    @Override
    public void start() {
        relightTime = 0;
        travelTime = 0;
        interactionAttemptTime = 0;

        originalCandleState = null;
        candleExtinguished = false;

        if (candlePos == null) return;

        Vec3 target = new Vec3(candlePos.getX() + 0.5, candlePos.getY(), candlePos.getZ() + 0.5);
        Vec3 direction = target.subtract(mob.position());

        // 0.25 is 0.5 blocks squared. Within half a block no push is given, which avoids
        // normalizing a near-zero vector.
        if (direction.lengthSqr() > 0.25) {
            mob.setDeltaMovement(direction.normalize().scale(FLY_SPEED));
        }
    }

    @Override
    public void tick() {
        if (candlePos == null) return;

        // -------------------------
        // Move if far away
        // -------------------------
        Vec3 target = new Vec3(candlePos.getX() + 0.5, candlePos.getY(), candlePos.getZ() + 0.5);
        double distance = mob.distanceToSqr(target);

        // Squared distances are compared, so 2 blocks becomes 4.0.
        if (distance > INTERACTION_DISTANCE * INTERACTION_DISTANCE) {
            travelTime++;
            Vec3 direction = target.subtract(mob.position());
            // Guards normalize() against a zero-length vector.
            if (direction.lengthSqr() > 0.0001) {
                mob.setDeltaMovement(direction.normalize().scale(FLY_SPEED));
            }
            return;
        }

        // -------------------------
        // In range — stop moving, look at candle
        // -------------------------
        mob.getNavigation().stop();
        mob.setDeltaMovement(Vec3.ZERO);
        mob.getLookControl().setLookAt(
                candlePos.getX() + 0.5,
                candlePos.getY() + 0.5,
                candlePos.getZ() + 0.5
        );

        // -------------------------
        // Phase 1 — extinguish
        // -------------------------
        if (!candleExtinguished) {
            // Counts in-range ticks spent trying to extinguish. The count is capped in
            // canContinueToUse.
            interactionAttemptTime++;

            BlockState state = mob.level().getBlockState(candlePos);
            Block block = state.getBlock();

            boolean isCandle = block instanceof CandleBlock
                    || block instanceof CandelabraBlock
                    || block instanceof SkullCandleDecoBlock;

            // Checks again here, because the candle may have been unlit or replaced while the
            // ghost was travelling.
            if (isCandle
                    && state.hasProperty(BlockStateProperties.LIT)
                    && state.getValue(BlockStateProperties.LIT)) {

                // Store original state for relight
                originalCandleState = state;

                // Extinguish — keep all other properties intact
                mob.level().setBlock(candlePos, state.setValue(BlockStateProperties.LIT, false), Block.UPDATE_ALL);
                // Flag 3 notifies neighbours and sends the change to clients.
                mob.level().playSound(null, candlePos, SoundEvents.CANDLE_EXTINGUISH, SoundSource.BLOCKS, 1.0f, 1.0f);

                candleExtinguished = true;
            }
            return;
        }

        // -------------------------
        // Phase 2 — relight timer
        // -------------------------
        relightTime++;

        // 100 ticks is 5 seconds at 20 ticks per second.
        if (relightTime < RELIGHT_TIME) return;

        // Only relight if the block is still the right kind — player might have
        // broken it, or replaced it with something else in the meantime
        BlockState currentState = mob.level().getBlockState(candlePos);
        // Only the block type is compared. Only LIT is set back, so any change to the block's
        // other properties made in the meantime (an added candle) is kept.
        if (currentState.getBlock() == originalCandleState.getBlock()
                && currentState.hasProperty(BlockStateProperties.LIT)) {

            mob.level().setBlock(candlePos, currentState.setValue(BlockStateProperties.LIT, true), Block.UPDATE_ALL);
            mob.level().playSound(null, candlePos, SoundEvents.FURNACE_FIRE_CRACKLE, SoundSource.BLOCKS, 1.0f, 1.0f);
        }
        // Relit, so stop() has nothing left to put back.
        candleExtinguished = false;

        // -------------------------
        // End interaction
        // -------------------------
        if (mob instanceof GhostEntity ghost) {
            // Once the interaction is no longer CANDLE, canContinueToUse returns false, which ends
            // the goal and calls stop().
            ghost.setCurrentInteraction(GhostEntity.GhostInteraction.NONE);
        }
    }

    @Override
    public void stop() {
        mob.getNavigation().stop();
        mob.setDeltaMovement(Vec3.ZERO);

        // A goal that ends during the wait still relights the candle it put out.
        if (candleExtinguished) {
            BlockState currentState = mob.level().getBlockState(candlePos);
            if (currentState.getBlock() == originalCandleState.getBlock() && currentState.hasProperty(BlockStateProperties.LIT)) {
                mob.level().setBlock(candlePos, currentState.setValue(BlockStateProperties.LIT, true), Block.UPDATE_ALL);
            }
        }

        // Clearing candlePos makes the next canUse scan again instead of reusing the old target.
        candlePos = null;
        relightTime = 0;
        travelTime = 0;
        interactionAttemptTime = 0;
        originalCandleState = null;
        candleExtinguished = false;

        if (mob instanceof GhostEntity ghost) {
            ghost.setCurrentInteraction(GhostEntity.GhostInteraction.NONE);
        }
    }
}
