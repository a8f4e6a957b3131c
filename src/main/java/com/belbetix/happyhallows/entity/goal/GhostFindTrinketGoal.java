/*
 * Once per in-game day, flies the ghost to a free side of a nearby gravestone, gives it a random
 * trinket to hold, then carries the trinket to its summoning player and hands it over. canUse
 * picks the gravestone and a cell to approach it from. tick runs either the search phase (fly
 * until within 2 blocks of that cell) or the delivery phase (fly to the player and hand over when
 * close). deliveringTrinket switches between the phases and is kept by stop(), so a ghost still
 * holding a trinket goes back to delivering. The day cooldown is written to the ghost only after a
 * handover.
 */
package com.belbetix.happyhallows.entity.goal;

import com.belbetix.happyhallows.entity.GhostEntity;
import com.belbetix.happyhallows.init.MMHBlocks;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class GhostFindTrinketGoal extends Goal {

    private final GhostEntity ghost;
    /**
     * Gravestone whose four sides were all blocked, skipped by the next search. Only one position
     * is kept, so an earlier blocked gravestone can be picked again once a different one fails.
     */
    private BlockPos failedGravestonePos;

    private BlockPos gravestonePos;
    private BlockPos approachPos;
    private boolean deliveringTrinket;
    private int travelTime;
    private int deliveryTime;

    /**
     * Each entry is equally likely, since getRandomTrinket picks by a uniform index.
     */
    private static final List<Item> TRINKETS = List.of(
            Items.GOLD_INGOT,
            Items.IRON_INGOT,
            Items.REDSTONE
    );

    private static final int SEARCH_RADIUS = 16;
    private static final int SEARCH_Y_RADIUS = 8;
    private static final double INTERACTION_DISTANCE = 2.0;
    /**
     * Applied directly as delta movement each tick, not through navigation.
     */
    private static final double FLY_SPEED = 1.0;
    /**
     * Tick limits checked in canContinueToUse: travelTime counts only search ticks and
     * deliveryTime only delivery ticks.
     */
    private static final int MAX_TRAVEL_TIME = 200;
    private static final int MAX_DELIVERY_TIME = 200;

    public GhostFindTrinketGoal(GhostEntity ghost) {
        this.ghost = ghost;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    // ------------------------------------------------------------
    // Trinket helpers
    // ------------------------------------------------------------
    private ItemStack getRandomTrinket() {
        // With three items, nextInt(3) returns 0 to 2, one index per item.
        Item item = TRINKETS.get(ghost.getRandom().nextInt(TRINKETS.size()));
        return new ItemStack(item);
    }

    private boolean isGravestone(BlockState state) {
        return state.is(MMHBlocks.GRAVESTONE_OBELISK.get())
                || state.is(MMHBlocks.GRAVESTONE_TOPPED.get())
                || state.is(MMHBlocks.GRAVESTONE_PLAIN.get())
                || state.is(MMHBlocks.GRAVESTONE_CROSS.get());
    }

    /**
     * Scans a 33×17×33 box around the ghost (18,513 block lookups) and returns the first
     * gravestone in the scan order, which is not necessarily the nearest.
     */
    private BlockPos findNearbyGravestone() {
        BlockPos origin = ghost.blockPosition();

        for (BlockPos pos : BlockPos.betweenClosed(
                origin.offset(-SEARCH_RADIUS, -SEARCH_Y_RADIUS, -SEARCH_RADIUS),
                origin.offset(SEARCH_RADIUS, SEARCH_Y_RADIUS, SEARCH_RADIUS))) {

            if (failedGravestonePos != null && pos.equals(failedGravestonePos)) continue;

            if (isGravestone(ghost.level().getBlockState(pos))) {
                // betweenClosed reuses one mutable position, so the match is copied before it is
                // returned.
                return pos.immutable();
            }
        }

        return null;
    }

    /**
     * Tries north, south, east and west in that order and takes the first cell that is air with a
     * solid block beneath. Returns null when there is no gravestone or none of the four fits.
     */
    private BlockPos getGravestoneApproachPos() {
        if (gravestonePos == null) return null;

        BlockPos[] positions = {
                gravestonePos.north(),
                gravestonePos.south(),
                gravestonePos.east(),
                gravestonePos.west()
        };

        for (BlockPos pos : positions) {
            var state = ghost.level().getBlockState(pos);
            var below = ghost.level().getBlockState(pos.below());

            if (state.isAir() && below.isSolid()) {
                return pos.immutable();
            }
        }
        return null;
    }

    // ------------------------------------------------------------
    // Goal lifecycle
    // ------------------------------------------------------------
    @Override
    public boolean canUse() {
        // A ghost already holding a trinket goes straight to delivery, whatever the day cooldown
        // or any gravestone.
        if (ghost.isHoldingTrinket()) {
            deliveringTrinket = true;
            return true;
        }

        if (deliveringTrinket) return true;

        // Day index from world time, e.g. dayTime 50000 / 24000 = day 2. A new search waits until
        // this differs from the day of the last handover.
        long currentDay = ghost.level().getDayTime() / 24000L;
        if (ghost.getLastTrinketDay() == currentDay) return false;

        gravestonePos = findNearbyGravestone();
        if (gravestonePos == null) return false;

        approachPos = getGravestoneApproachPos();
        // A gravestone with no free side is remembered and the goal does not start this time.
        if (approachPos == null) {
            failedGravestonePos = gravestonePos;
            gravestonePos = null;
            return false;
        }

        return true;
    }

    @Override
    public boolean canContinueToUse() {
        // Delivery ends once the trinket has been handed over or after 200 ticks. If the ghost
        // still holds it, stop() keeps deliveringTrinket set so delivery resumes later.
        if (deliveringTrinket) {
            if (!ghost.isHoldingTrinket()) return false;
            if (deliveryTime >= MAX_DELIVERY_TIME) return false;
            return true;
        }

        if (gravestonePos == null || approachPos == null) return false;
        if (travelTime >= MAX_TRAVEL_TIME) return false;

        return true;
    }

    @Override
    public void start() {
        ghost.setTrinketGoalActive(true);

        travelTime = 0;
        deliveryTime = 0;

        if (ghost.isHoldingTrinket()) {
            deliveringTrinket = true;
            gravestonePos = null;
            approachPos = null;
            return;
        }

        deliveringTrinket = false;
        if (gravestonePos == null || approachPos == null) return;

        flyToward(approachPos);
    }

    @Override
    public void tick() {
        // ---------------- DELIVERY ----------------
        if (deliveringTrinket) {
            // Counts ticks even when the player is missing, so an offline or dead summoner runs
            // the delivery out after 200 ticks.
            deliveryTime++;

            ServerPlayer player = getSummoner();
            if (player == null || !player.isAlive()) {
                ghost.getNavigation().stop();
                ghost.setDeltaMovement(Vec3.ZERO);
                return;
            }

            Vec3 target = new Vec3(player.getX(), player.getY() + 1.0, player.getZ());
            Vec3 direction = target.subtract(ghost.position());
            double distance = direction.lengthSqr();

            // 0.25 is squared, so the ghost keeps flying until its centre is within 0.5 blocks of
            // the spot 1 block above the player's feet.
            if (distance > 0.25) {
                ghost.setDeltaMovement(direction.normalize().scale(FLY_SPEED));
            } else {
                ghost.setDeltaMovement(Vec3.ZERO);
            }

            ghost.getLookControl().setLookAt(
                    player.getX(),
                    player.getY() + 1.0,
                    player.getZ()
            );

            // Handover uses the distance to the player's own position, not the raised target:
            // within 2 blocks (4 squared).
            if (ghost.distanceToSqr(player) < INTERACTION_DISTANCE * INTERACTION_DISTANCE) {
                ghost.setDeltaMovement(Vec3.ZERO);

                ItemStack trinket = ghost.takeHeldTrinket();
                // If the inventory cannot take the stack, it is dropped at the player instead.
                if (!trinket.isEmpty() && !player.addItem(trinket)) {
                    player.spawnAtLocation(trinket);
                }

                // ⏱ cooldown starts AFTER delivery
                ghost.setLastTrinketDay(ghost.level().getDayTime() / 24000L);

                // With the trinket gone, canContinueToUse fails on the next check and stop() runs.
                deliveringTrinket = false;
                gravestonePos = null;
                approachPos = null;
            }
            return;
        }

        // ---------------- SEARCHING ----------------
        if (gravestonePos == null || approachPos == null) return;

        travelTime++;

        // Measured to the bottom centre of the approach cell, while flyToward aims half a block
        // higher.
        double distance = ghost.distanceToSqr(
                approachPos.getX() + 0.5,
                approachPos.getY(),
                approachPos.getZ() + 0.5
        );

        if (distance > INTERACTION_DISTANCE * INTERACTION_DISTANCE) {
            flyToward(approachPos);
            return;
        }

        ghost.getNavigation().stop();
        ghost.setDeltaMovement(Vec3.ZERO);

        // give trinket
        ItemStack trinket = getRandomTrinket();
        // The trinket appears in the ghost's hands on arrival. The next tick switches to delivery
        // with the timer reset, and no cooldown has been set yet.
        ghost.setHeldTrinket(trinket);

        deliveringTrinket = true;
        gravestonePos = null;
        approachPos = null;
        deliveryTime = 0;
    }

    private void flyToward(BlockPos pos) {
        Vec3 target = new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
        Vec3 direction = target.subtract(ghost.position());

        // Below 0.01 blocks (0.0001 squared) the ghost stops, so a near-zero vector is not
        // normalized.
        if (direction.lengthSqr() > 0.0001) {
            ghost.setDeltaMovement(direction.normalize().scale(FLY_SPEED));
        } else {
            ghost.setDeltaMovement(Vec3.ZERO);
        }
    }

    /**
     * Null without a summoner UUID, on the client side, or when that player is not online.
     */
    private ServerPlayer getSummoner() {
        if (ghost.getSummonerUUID() == null) return null;
        if (!(ghost.level() instanceof ServerLevel serverLevel)) return null;
        return serverLevel.getServer().getPlayerList().getPlayer(ghost.getSummonerUUID());
    }

    @Override
    public void stop() {
        ghost.getNavigation().stop();
        ghost.setDeltaMovement(Vec3.ZERO);

        gravestonePos = null;
        approachPos = null;

        travelTime = 0;
        deliveryTime = 0;

        // Keeps an unfinished delivery pending, so canUse resumes it at once without a new search.
        deliveringTrinket = ghost.isHoldingTrinket();

        ghost.setTrinketGoalActive(false);
    }
}
