/*
 * A goal that keeps a manifested ghost near its online summoner while the ghost's defense timer is
 * positive, and pushes hostile mobs away from the player. Each tick it lowers the timer and flies
 * toward a point behind and to the right of where the summoner faces. It also keeps looking at the
 * summoner and shrieks at most once every 60 ticks when an Enemy is near the player. A shriek sets
 * each enemy's horizontal velocity away from the player. For each enemy, a 55% roll adds slowness,
 * soul particles, a whisper sound and the ghost's shriek visual timer.
 */
package com.belbetix.happyhallows.entity.goal;

import com.belbetix.happyhallows.entity.GhostEntity;
import com.belbetix.happyhallows.init.ModSounds;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.phys.Vec3;

public class GhostDefendPlayerGoal extends Goal {
    private final GhostEntity ghost;

    /**
     * Added on every side of the summoner's bounding box, not measured from the ghost.
     */
    private static final double DEFEND_RADIUS = 6.0;
    /**
     * Blocks per tick, applied straight to the ghost's velocity instead of through path
     * navigation.
     */
    private static final double DEFENSE_SPEED = 0.6;
    private static final double FOLLOW_BEHIND_DISTANCE = 2.0;
    private static final double FOLLOW_SIDE_DISTANCE = 1.75;
    private static final double FOLLOW_HEIGHT = 0.5;

    /**
     * Inside this distance of the target, the ghost holds still instead of moving.
     */
    private static final double STOP_MOVEMENT_DISTANCE = 0.75;

    private static final double KNOCKBACK_STRENGTH = 1.5;
    private static final int SHRIEK_COOLDOWN = 60; // 3 seconds
    /**
     * Ticks left before the next shriek is allowed.
     */
    private int cooldown;

    public GhostDefendPlayerGoal(GhostEntity ghost) {
        this.ghost = ghost;
        // MOVE and LOOK keep other goals that need those controls from running while the ghost
        // defends.
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // Only defend if ghost has been manifested
        if (!ghost.isManifested()) {
            return false;
        }

        // Only defend if there's an active defense timer
        if (ghost.getDefenseTimer() <= 0) {
            return false;
        }

        ServerPlayer player = getSummoner();
        if (player == null || !player.isAlive()) {
            return false;
        }

        return true;
    }

    @Override
    public boolean canContinueToUse() {
        // Only continue if ghost is manifested
        if (!ghost.isManifested()) {
            return false;
        }

        // Only continue if there's an active defense timer
        if (ghost.getDefenseTimer() <= 0) {
            return false;
        }

        ServerPlayer player = getSummoner();
        if (player == null || !player.isAlive()) {
            return false;
        }

        return true;
    }

    @Override
    public void start() {
        // Shrieks at once when the goal starts. After that, the cooldown limits repeat shrieks; with
        // no enemy near yet, the first tick that finds one shrieks.
        cooldown = hasNearbyEnemy(getSummoner()) ? SHRIEK_COOLDOWN : 0;
        // Clears any leftover momentum before the goal begins to steer.
        ghost.setDeltaMovement(Vec3.ZERO);
        performShriek();
    }

    @Override
    public void tick() {
        // If the summoner leaves mid-goal, the ghost halts and the timer is not lowered that tick;
        // canContinueToUse then ends the goal.
        ServerPlayer player = getSummoner();
        if (player == null || !player.isAlive()) {
            ghost.setDeltaMovement(Vec3.ZERO);
            return;
        }

        // Decrement defense timer
        if (ghost.getDefenseTimer() > 0) {
            // Example: a fresh 100 keeps the goal running for about 100 ticks, unless new damage
            // to the summoner resets it to 100 in GhostEntity.tick.
            ghost.setDefenseTimer(ghost.getDefenseTimer() - 1);
        }

        // Use player's look direction for ghost placement
        Vec3 lookDirection = player.getLookAngle();
        // The look vector is flattened so that looking up or down does not move the target;
        // looking nearly straight up leaves almost no length, so +z is used instead.
        lookDirection = new Vec3(lookDirection.x, 0, lookDirection.z);

        if (lookDirection.lengthSqr() > 0.001) {
            lookDirection = lookDirection.normalize();
        } else {
            lookDirection = new Vec3(0, 0, 1);
        }

        Vec3 behind = lookDirection.scale(-FOLLOW_BEHIND_DISTANCE);
        // Example: a summoner at (0, 64, 0) facing +z gives behind = (0, 0, -2) and right = (-1,
        // 0, 0), so the target is (-1.75, 64.5, -2).
        Vec3 right = new Vec3(-lookDirection.z, 0, lookDirection.x).normalize();

        // Target position behind player, offset to the right
        Vec3 target = new Vec3(
                player.getX() + behind.x + (right.x * FOLLOW_SIDE_DISTANCE),
                player.getY() + FOLLOW_HEIGHT,
                player.getZ() + behind.z + (right.z * FOLLOW_SIDE_DISTANCE)
        );

        Vec3 direction = target.subtract(ghost.position());

        // Squared lengths are compared to avoid a square root; outside 0.75 blocks the ghost moves
        // 0.6 blocks per tick straight at the target.
        if (direction.lengthSqr() > STOP_MOVEMENT_DISTANCE * STOP_MOVEMENT_DISTANCE) {
            Vec3 movement = direction.normalize().scale(DEFENSE_SPEED);
            ghost.setDeltaMovement(movement);
        } else {
            ghost.setDeltaMovement(Vec3.ZERO);
        }

        // Always look at summoner
        ghost.getLookControl().setLookAt(player.getX(), player.getY() + 0.5, player.getZ());

        if (cooldown > 0) {
            cooldown--;
        }

        // After a shriek, the cooldown of 60 means the next one can come no sooner than 60 ticks
        // later, and only if an enemy is still in range.
        if (cooldown <= 0 && hasNearbyEnemy(player)) {
            performShriek();
            cooldown = SHRIEK_COOLDOWN;
        }
    }

    /**
     * The summoner is looked up again here, and the shriek does nothing when no enemy is found.
     */
    private void performShriek() {
        ServerPlayer player = getSummoner();
        if (player == null || !player.isAlive()) {
            return;
        }

        // Matches living Enemy mobs within 6 blocks of the summoner's box, leaving out the ghost
        // itself.
        List<LivingEntity> nearbyEntities = ghost.level().getEntitiesOfClass(
                LivingEntity.class,
                player.getBoundingBox().inflate(DEFEND_RADIUS),
                entity -> entity instanceof Enemy
                        && entity.isAlive()
                        && entity != ghost
        );

        if (nearbyEntities.isEmpty()) {
            return;
        }

        // Apply knockback
        for (LivingEntity enemy : nearbyEntities) {
            double dx = enemy.getX() - player.getX();
            double dz = enemy.getZ() - player.getZ();
            double distance = Math.sqrt(dx * dx + dz * dz);

            // An enemy straight above or below the summoner has no horizontal direction to be
            // pushed in, so it is skipped.
            if (distance < 0.001) {
                continue;
            }

            dx /= distance;
            dz /= distance;

            Vec3 currentVelocity = enemy.getDeltaMovement();
            // Horizontal velocity is replaced, not added to, while vertical velocity is kept; for
            // example, an enemy 3 blocks east of the player gets (1.5, y, 0).
            enemy.setDeltaMovement(
                    dx * KNOCKBACK_STRENGTH,
                    currentVelocity.y,
                    dz * KNOCKBACK_STRENGTH
            );

            // 55% chance for 1.5s slowness
            if (ghost.getRandom().nextFloat() < 0.55f) {
                // Amplifier 10 is slowness level 11, lasting 30 ticks.
                enemy.addEffect(new MobEffectInstance(
                        MobEffects.MOVEMENT_SLOWDOWN,
                        30,   // 1.5 seconds
                        10
                ));

                // Soul burst around the enemy
                if (ghost.level() instanceof ServerLevel serverLevel) {
                    // Eight soul particles centred on the enemy's mid-height, spread 0.35 blocks
                    // horizontally and half the body height vertically.
                    serverLevel.sendParticles(
                            ParticleTypes.SOUL,
                            enemy.getX(),
                            enemy.getY() + (enemy.getBbHeight() / 2),
                            enemy.getZ(),
                            8,
                            0.35,
                            enemy.getBbHeight() / 2,
                            0.35,
                            0.02
                    );
                }

                // Ghost manifestation visual feedback
                ghost.setShriekVisualTimer(10);

                // A null player sends the sound to everyone nearby; it plays once per slowed
                // enemy, so several enemies produce several sounds.
                ghost.level().playSound(
                        null,
                        ghost.blockPosition(),
                        ModSounds.WHISPERS.get(),
                        SoundSource.HOSTILE,
                        1.0F,
                        0.3F
                );
            }
        }
    }

    /**
     * The same query as in performShriek, but it only tests for presence and does not apply any
     * effects.
     */
    private boolean hasNearbyEnemy(ServerPlayer player) {
        List<LivingEntity> nearbyEntities = player.level().getEntitiesOfClass(
                LivingEntity.class,
                player.getBoundingBox().inflate(DEFEND_RADIUS),
                entity -> entity instanceof Enemy
                        && entity.isAlive()
                        && entity != ghost
        );

        return !nearbyEntities.isEmpty();
    }

    /**
     * GhostEntity's own lookup is private, so the same UUID-to-online-player lookup is done here;
     * it returns null on the client or when the summoner is offline.
     */
    private ServerPlayer getSummoner() {
        if (ghost.getSummonerUUID() == null) {
            return null;
        }

        if (ghost.level() instanceof ServerLevel serverLevel) {
            return serverLevel.getServer().getPlayerList().getPlayer(ghost.getSummonerUUID());
        }

        return null;
    }

    @Override
    public void stop() {
        // Clearing the cooldown lets the next start decide again whether to shriek at once.
        ghost.setDeltaMovement(Vec3.ZERO);
        cooldown = 0;
    }
}
