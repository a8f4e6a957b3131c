package com.belbetix.happyhallows.entity.goal;

import com.belbetix.happyhallows.entity.GhostEntity;
import com.belbetix.happyhallows.util.CottageComfortsCompat;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

/**
 * AI goal that makes ghosts sit on rocking chairs from Cottage Comforts mod.
 */
public class GhostSitGoal extends Goal {
    /**
     * Only ever an instance of GhostEntity in practice: canUse refuses any other Mob, so this goal
     * does nothing for other mob types.
     */
    private final Mob mob;
    private BlockPos chairPos;
    /**
     * Kept after the mob dismounts because stop() still needs it to work out the dismount position
     * and then kill it.
     */
    private Entity seat; // invisible ride entity used for rocking chair seating
    private int sitTime;
    /**
     * Counts down only inside canUse, so it measures canUse calls rather than game ticks.
     */
    private int cooldown;

    private static final int SEARCH_RADIUS = 8;
    private static final double INTERACTION_DISTANCE = 2.0;
    private static final int SIT_TIME = 200;

    private int travelTime;
    private boolean failedToSit;
    /**
     * travelTime rises on every tick the goal runs, but this caps only the walk to the chair: once
     * seated, SIT_TIME ends the run.
     */
    private static final int MAX_TRAVEL_TIME = 100;

    public GhostSitGoal(Mob mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK)); // no JUMP
    }

    @Override
    public boolean canUse() {
        // The cooldown is consumed before any other check, so it runs down even while the ghost is
        // not asking to sit.
        if (cooldown > 0) {
            cooldown--;
            return false;
        }

        if (!(mob instanceof GhostEntity)) return false;

        GhostEntity ghost = (GhostEntity)mob;
        if (ghost.getCurrentInteraction() != GhostEntity.GhostInteraction.SIT) return false;

        // Only if Cottage Comforts is loaded
        if (!CottageComfortsCompat.isLoaded()) return false;

        // Search for rocking chairs within range
        Level level = mob.level();
        BlockPos mobPos = mob.blockPosition();
        // Scans a 17 x 17 x 5 box (1445 positions) and takes the first chair in iteration order,
        // which need not be the nearest.
        for (BlockPos pos : BlockPos.betweenClosed(mobPos.offset(-SEARCH_RADIUS, -2, -SEARCH_RADIUS),
                                                   mobPos.offset(SEARCH_RADIUS, 2, SEARCH_RADIUS))) {
            BlockState state = level.getBlockState(pos);
            if (!CottageComfortsCompat.isRockingChair(state.getBlock())) continue;
            // betweenClosed hands out one reused mutable position, so it must be copied before
            // being kept.
            this.chairPos = pos.immutable();
            return true;
        }

        return false;
    }

    @Override
    public boolean canContinueToUse() {
        if (chairPos == null) return false;
        if (!mob.level().isLoaded(chairPos)) return false;
        if (failedToSit) return false;
        if (sitTime == 0 && travelTime >= MAX_TRAVEL_TIME) return false;
        if (sitTime >= SIT_TIME) return false;
        return true;
    }

    @Override
    public void start() {
        sitTime = 0;
        travelTime = 0;
        failedToSit = false;
        seat = null;

        // nudge the ghost toward the chair using small movement
        Vec3 target = new Vec3(chairPos.getX() + 0.5, chairPos.getY(), chairPos.getZ() + 0.5);
        Vec3 direction = target.subtract(mob.position());
        // 0.25 is 0.5 squared: no push when the ghost is already within half a block of the chair
        // centre.
        if (direction.lengthSqr() > 0.25) {
            mob.setDeltaMovement(direction.normalize().scale(0.6));
        }
    }

    @Override
    public void tick() {
        // Counted before the null check, so every tick before seating counts toward MAX_TRAVEL_TIME.
        travelTime++;
        if (chairPos == null) return;

        // Keep nudging toward chair if not close enough
        Vec3 target = new Vec3(chairPos.getX() + 0.5, chairPos.getY(), chairPos.getZ() + 0.5);
        Vec3 direction = target.subtract(mob.position());
        // 4.0 is 2 squared, the same threshold as the INTERACTION_DISTANCE test below, so nudging
        // stops exactly where seating can begin.
        if (direction.lengthSqr() > 4.0) { // keep nudging if more than 2 blocks away
            mob.setDeltaMovement(direction.normalize().scale(0.6));
        }
        
        double distance = mob.distanceToSqr(chairPos.getX() + 0.5, chairPos.getY(), chairPos.getZ() + 0.5);

        if (distance > INTERACTION_DISTANCE * INTERACTION_DISTANCE) {
            // not close enough yet
            return;
        }

        // Stop movement
        mob.getNavigation().stop();
        // Velocity is cleared as well as the path, because the direct nudges above are not
        // cancelled by stopping navigation.
        mob.setDeltaMovement(Vec3.ZERO);
        mob.getLookControl().setLookAt(chairPos.getX() + 0.5, chairPos.getY() + 0.5, chairPos.getZ() + 0.5);

        // Ensure a seat exists and the mob is riding it
        if (seat == null || seat.isRemoved()) {
            BlockState state = mob.level().getBlockState(chairPos);
            // The chair may have been broken since canUse found it; in that case wait rather than
            // fail.
            if (!CottageComfortsCompat.isRockingChair(state.getBlock())) return;
            // The chair's block state must carry HORIZONTAL_FACING; getValue throws if the
            // property is absent.
            float yaw = state.getValue(BlockStateProperties.HORIZONTAL_FACING).toYRot();
            seat = CottageComfortsCompat.getOrCreateRockingSeat(mob.level(), chairPos, yaw);

            if (seat == null) {
                // Couldn't seat the ghost, abort goal
                failedToSit = true;
                return;
            }

            // Set rotation and mount
            mob.setYRot(yaw);
            mob.setYHeadRot(yaw);
            mob.setYBodyRot(yaw);
            mob.startRiding(seat);

            if (!mob.isPassenger()) {
                // Couldn't mount, give up
                failedToSit = true;
                return;
            }
        }

        // Only counts while actually riding, so SIT_TIME measures seated ticks.
        if (mob.isPassenger()) sitTime++;
    }

    @Override
    public void stop() {
        mob.getNavigation().stop();
        mob.setDeltaMovement(Vec3.ZERO);

        // Remove from seat
        if (mob.isPassenger()) {
            // Dismount first; the seat is still used afterwards to pick the exit spot, so it must
            // not be killed before this.
            mob.stopRiding();

            // Teleport to a safe dismount position
            Vec3 dismountPos = CottageComfortsCompat.getRockingSeatDismountPosition(mob.level(), seat, mob);
            mob.teleportTo(dismountPos.x, dismountPos.y, dismountPos.z);
        }

        if (seat != null && !seat.isRemoved()) {
            seat.kill();
        }

        chairPos = null;
        seat = null;
        sitTime = 0;
        // Counted in canUse calls; the ghost also gets its own 200 sit cooldown below.
        cooldown = 100;

        if (mob instanceof GhostEntity) {
            GhostEntity ghost = (GhostEntity)mob;
            ghost.setSitCooldown(200);
            // Resetting to NONE keeps canUse false until the ghost picks SIT again.
            ghost.setCurrentInteraction(GhostEntity.GhostInteraction.NONE);
        }
    }
}
