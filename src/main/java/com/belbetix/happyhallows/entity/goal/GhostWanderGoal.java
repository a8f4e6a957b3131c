/*
 * Sends a mob on random walks to nearby ground-level spots, resting between walks. canUse counts
 * down cooldown; start picks a target and resets the cooldown; the goal runs while navigation is
 * busy, then stop halts all motion.
 */
package com.belbetix.happyhallows.entity.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/**
 * Simple wandering goal for ghosts to move around randomly.
 */
public class GhostWanderGoal extends Goal {
    private final Mob mob;
    private static final int WANDER_RADIUS = 24;
    private static final int COOLDOWN_MIN = 40;
    private static final int COOLDOWN_MAX = 120;

    private int cooldown;

    public GhostWanderGoal(Mob mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        // Wait out the cooldown between wanders
        if (cooldown > 0) {
            cooldown--;
            return false;
        }

        return true;
    }

    @Override
    public void start() {
        // Pick a random nearby destination and move to it
        Level level = mob.level();
        // nextInt(49) gives 0 to 48, so the offset spans -24 to 24 blocks, e.g. 30 - 24 = 6.
        int x = mob.blockPosition().getX() + mob.getRandom().nextInt(WANDER_RADIUS * 2 + 1) - WANDER_RADIUS;
        int z = mob.blockPosition().getZ() + mob.getRandom().nextInt(WANDER_RADIUS * 2 + 1) - WANDER_RADIUS;
        // The target height is the top of the column at x, z, so leaves do not count.
        int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);

        mob.getNavigation().moveTo(x + 0.5, y, z + 0.5, 0.5);
        // 40 + nextInt(81) gives 40 to 120 canUse checks before the next walk.
        cooldown = COOLDOWN_MIN + mob.getRandom().nextInt(COOLDOWN_MAX - COOLDOWN_MIN + 1);
    }

    @Override
    public boolean canContinueToUse() {
        // The goal ends once navigation has no path left to follow.
        return !mob.getNavigation().isDone();
    }

    @Override
    public void stop() {
        mob.getNavigation().stop();
        mob.setDeltaMovement(Vec3.ZERO);
    }
}
