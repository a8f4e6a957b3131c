/*
 * Keeps a manifested ghost near its summoning player. It starts when the player is more than 8
 * blocks away and runs until the ghost is within 6, and the gap stops it switching on and off at
 * the edge. Each tick it aims at a spot 2.5 blocks ahead of the player's horizontal facing and 0.5
 * above their feet, sets the ghost's velocity straight toward it and turns the ghost to face that
 * way. The player is looked up each tick from the summoner UUID on the server, so the goal never
 * starts on the client or while that player is offline.
 */
package com.belbetix.happyhallows.entity.goal;

import com.belbetix.happyhallows.entity.GhostEntity;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class GhostFollowPlayerGoal extends Goal {

    private final GhostEntity ghost;

    private static final double FOLLOW_DISTANCE = 8.0;
    private static final double STOP_DISTANCE = 6.0;

    private static final double FOLLOW_OFFSET = 2.5;
    private static final double FOLLOW_HEIGHT = 0.5;

    private static final double FOLLOW_SPEED = 1.0;
    /**
     * Within 0.5 blocks of the target spot the ghost is held still instead of pushed.
     */
    private static final double STOP_MOVEMENT_DISTANCE = 0.5;

    public GhostFollowPlayerGoal(GhostEntity ghost) {
        this.ghost = ghost;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    // ------------------------------------------------------------
    // Player resolution
    // ------------------------------------------------------------
    private ServerPlayer getSummoner() {
        if (ghost.getSummonerUUID() == null) return null;
        if (!(ghost.level() instanceof ServerLevel serverLevel)) return null;

        return serverLevel.getServer()
                .getPlayerList()
                .getPlayer(ghost.getSummonerUUID());
    }

    private boolean isValidPlayer(ServerPlayer player) {
        return player != null && player.isAlive();
    }

    // ------------------------------------------------------------
    // Goal logic
    // ------------------------------------------------------------
    @Override
    public boolean canUse() {
        if (!ghost.isManifested()) return false;

        ServerPlayer player = getSummoner();
        if (!isValidPlayer(player)) return false;

        // Compared squared: more than 64 means beyond 8 blocks.
        return ghost.distanceToSqr(player) > FOLLOW_DISTANCE * FOLLOW_DISTANCE;
    }

    @Override
    public boolean canContinueToUse() {
        if (!ghost.isManifested()) return false;

        ServerPlayer player = getSummoner();
        if (!isValidPlayer(player)) return false;

        // Keeps following until within 6 blocks (36 squared).
        return ghost.distanceToSqr(player) > STOP_DISTANCE * STOP_DISTANCE;
    }

    @Override
    public void start() {
        ghost.setDeltaMovement(Vec3.ZERO);
    }

    @Override
    public void tick() {
        ServerPlayer player = getSummoner();

        if (!isValidPlayer(player)) {
            ghost.setDeltaMovement(Vec3.ZERO);
            return;
        }

        // Base look direction (yaw only)
        Vec3 lookDir = player.getLookAngle();
        // Only the horizontal part of the facing counts, so the spot stays level with the player
        // whatever their pitch.
        lookDir = new Vec3(lookDir.x, 0, lookDir.z);

        // A horizontal length under about 0.03 means the player looks almost straight up or down,
        // with no usable heading.
        if (lookDir.lengthSqr() > 0.001) {
            lookDir = lookDir.normalize();
        } else {
            // Player looking straight up/down → arbitrary forward
            lookDir = new Vec3(0, 0, 1);
        }

        // Target position: in front of player + height
        Vec3 targetPos = new Vec3(
                player.getX() + lookDir.x * FOLLOW_OFFSET,
                player.getY() + FOLLOW_HEIGHT,
                player.getZ() + lookDir.z * FOLLOW_OFFSET
        );

        Vec3 toTarget = targetPos.subtract(ghost.position());

        // If close enough, stop thrusting
        if (toTarget.lengthSqr() <= STOP_MOVEMENT_DISTANCE * STOP_MOVEMENT_DISTANCE) {
            ghost.setDeltaMovement(Vec3.ZERO);
            return;
        }

        Vec3 movement = toTarget.normalize().scale(FOLLOW_SPEED);
        ghost.setDeltaMovement(movement);

        // Face the movement direction
        float yaw = (float) (Mth.atan2(movement.z, movement.x) * (180F / (float) Math.PI)) - 90F;
        ghost.setYRot(yaw);
        ghost.setYHeadRot(yaw);
        ghost.setYBodyRot(yaw);
    }

    @Override
    public void stop() {
        // Zeroes the velocity this goal set, so the ghost does not keep drifting once it is within
        // range.
        ghost.setDeltaMovement(Vec3.ZERO);
    }
}
