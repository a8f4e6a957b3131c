/*
 * Makes a ghost mob fly to a nearby chest, ender chest, barrel or shulker box, open it for a short
 * while and close it again. canUse runs only while the ghost's current interaction is CHEST, and
 * it stores the first matching block position and its kind. start and tick then fly the mob
 * straight at that block without pathfinding, open it once it is in reach and count the wait,
 * while canContinueToUse applies the timeouts. stop closes whatever this run opened, clears all
 * state, and puts the ghost on a 40-tick cooldown with its interaction reset to NONE.
 */
package com.belbetix.happyhallows.entity.goal;

import com.belbetix.happyhallows.entity.GhostEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.EnderChestBlock;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class GhostOpenChestGoal extends Goal {
    private final Mob mob;
    /**
     * Block the goal targets, set by canUse and cleared in stop; start, tick and stop leave the
     * world untouched while it is null.
     */
    private BlockPos chestPos;
    /**
     * Kind of block at chestPos, so that tick and stop choose the matching open and close actions.
     */
    private TargetType targetType;
    /**
     * Ticks counted after the block was opened; canContinueToUse ends the goal once this reaches
     * WAIT_TIME.
     */
    private int openTime;
    /**
     * True once an open action succeeded; stop only closes the block when this is set, so a block
     * the ghost never opened is left as it is.
     */
    private boolean chestOpened;

    /**
     * Horizontal reach of the search in blocks; with the fixed two blocks up and down, the box is
     * 17 by 5 by 17, so each canUse call can scan up to 1445 positions.
     */
    private static final int SEARCH_RADIUS = 8;
    /**
     * Compared squared against distanceToSqr, so the ghost counts as arrived within 2 blocks,
     * which is 4.0 squared.
     */
    private static final double INTERACTION_DISTANCE = 2.0D;
    /**
     * Ticks the block stays open before the goal ends; 40 ticks is two seconds at the normal 20
     * ticks per second.
     */
    private static final int WAIT_TIME = 40;
    
    /**
     * Ticks spent out of reach while flying toward the block; once this reaches MAX_TRAVEL_TIME
     * the goal ends, whether or not the block was opened.
     */
    private int travelTime;
    private static final int MAX_TRAVEL_TIME = 100;
    
    // Timeout for attempting to interact with blocks (in case block disappears)
    private int interactionAttemptTime;
    private static final int MAX_INTERACTION_ATTEMPT_TIME = 20; // 1 second

    private enum TargetType {
        CHEST,
        ENDER_CHEST,
        BARREL,
        SHULKER
    }

public GhostOpenChestGoal(Mob mob) {
    this.mob = mob;
    // While this goal runs, the MOVE and LOOK flags keep other goals that claim the same flags
    // from running on this mob.
    this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
}

/**
 * Takes the first match in the scan's iteration order, so a nearer block is not preferred over a
 * farther one; chests and ender chests are taken in any state.
 */
public boolean canUse() {
    if (!(mob instanceof GhostEntity ghost)) {
        return false;
    }
    
    if (ghost.getCurrentInteraction() != GhostEntity.GhostInteraction.CHEST) {
        return false;
    }
    
    Level level = this.mob.level();
    BlockPos mobPos = this.mob.blockPosition();

// betweenClosed reuses one mutable position while iterating, which is why each hit is copied with
// immutable() before it is stored.
for (BlockPos pos : BlockPos.betweenClosed(
        mobPos.offset(-SEARCH_RADIUS, -2, -SEARCH_RADIUS),
        mobPos.offset(SEARCH_RADIUS, 2, SEARCH_RADIUS))) {
    
    BlockState state = level.getBlockState(pos);
    Block block = state.getBlock();

    if (block instanceof ChestBlock) {
        this.chestPos = pos.immutable();
        this.targetType = TargetType.CHEST;
        return true;
    }
    
    if (block instanceof EnderChestBlock) {
        this.chestPos = pos.immutable();
        this.targetType = TargetType.ENDER_CHEST;
        return true;
    }
    
    if (block instanceof BarrelBlock) {
        // Only interact with closed barrels
        if (!state.getValue(BarrelBlock.OPEN)) {
            this.chestPos = pos.immutable();
            this.targetType = TargetType.BARREL;
            return true;
        }
    }
    
    if (block instanceof ShulkerBoxBlock) {
        // Only interact with closed shulker boxes
        if (level.getBlockEntity(pos) instanceof ShulkerBoxBlockEntity shulker) {
            if (!shulker.isClosed()) {
                continue;
            }
        }
        this.chestPos = pos.immutable();
        this.targetType = TargetType.SHULKER;
        return true;
    }
}

return false;
}

    /**
     * The first failing test ends the goal and leads to stop. For example, a missing
     * ChestBlockEntity keeps chestOpened false, so after 20 ticks in reach the attempt timeout
     * fires.
     */
    public boolean canContinueToUse() {
        if (!(mob instanceof GhostEntity ghost)) {
            return false;
        }
        
        if (ghost.getCurrentInteraction() != GhostEntity.GhostInteraction.CHEST) {
            return false;
        }
        
        if (this.chestPos == null || this.targetType == null) {
            return false;
        }
        
        // Ends the goal once the chunk holding the target is no longer loaded.
        if (!this.mob.level().isLoaded(this.chestPos)) {
            return false;
        }
        
        // Timeout if we've been trying to open the chest too long without success
        if (!chestOpened && this.interactionAttemptTime >= MAX_INTERACTION_ATTEMPT_TIME) {
            return false;
        }
        
        // Stop after waiting at the open chest, or if we've been traveling too long
        return this.openTime < WAIT_TIME && this.travelTime < MAX_TRAVEL_TIME;
    }

    /**
     * Resets every counter so that a new run does not inherit the last one, then gives the mob a
     * first push toward the bottom centre of the block.
     */
    public void start() {
        this.openTime = 0;
        this.travelTime = 0;
        this.interactionAttemptTime = 0;
        this.chestOpened = false;
        
        if (this.chestPos == null) {
            return;
        }

        // Don't use navigation - ghosts fly directly
        Vec3 target = new Vec3(
            this.chestPos.getX() + 0.5D,
            this.chestPos.getY(),
            this.chestPos.getZ() + 0.5D
        );
        
        Vec3 direction = target.subtract(this.mob.position());
        // Pushes only when the mob is more than 0.5 blocks away (0.25 squared); the push is 0.6
        // blocks per tick along the direction, so a target 3 blocks east gives a velocity of (0.6,
        // 0, 0).
        if (direction.lengthSqr() > 0.25D) {
            this.mob.setDeltaMovement(direction.normalize().scale(0.6D));
        }
    }

/**
 * Picks one of two phases by distance on each tick; if the mob drifts out of reach after arriving,
 * it flies again and travelTime resumes counting.
 */
public void tick() {
    if (this.chestPos == null || this.targetType == null) {
        return;
    }

    Vec3 target = new Vec3(
        this.chestPos.getX() + 0.5D,
        this.chestPos.getY(),
        this.chestPos.getZ() + 0.5D
    );

    // Squared distance to the bottom centre of the block; for example, 3 blocks away gives 9.0,
    // which is above 4.0, so the mob keeps flying.
    double distance = this.mob.distanceToSqr(target);

    if (distance > INTERACTION_DISTANCE * INTERACTION_DISTANCE) {
        // Phase 1: Fly straight toward the chest (no navigation)
        this.travelTime++;
        
        Vec3 direction = target.subtract(this.mob.position());
        // Skips steering when the mob is within 0.01 blocks of the target, where the direction
        // vector is too short to normalize usefully.
        if (direction.lengthSqr() > 0.0001D) {
            this.mob.setDeltaMovement(direction.normalize().scale(0.6D));
        }
        return;
    }

    // Phase 2: At chest, face it and open
    this.mob.getNavigation().stop();
    // Zeroing the velocity after stopping navigation keeps the mob hovering in place while it
    // faces the block centre.
    this.mob.setDeltaMovement(Vec3.ZERO);
    this.mob.getLookControl().setLookAt(
        this.chestPos.getX() + 0.5D,
        this.chestPos.getY() + 0.5D,
        this.chestPos.getZ() + 0.5D
    );

    if (!this.chestOpened) {
        // Increment interaction attempt timer
        this.interactionAttemptTime++;
        
        // Re-reads the block on each attempt, because it may have changed since canUse; if the
        // kind no longer matches, nothing opens and the attempt timer runs out.
        BlockState state = this.mob.level().getBlockState(this.chestPos);
        
        switch (this.targetType) {
            case CHEST:
                // Chests need their block entity; when none is present, this tick leaves
                // chestOpened false and the next tick tries again.
                if (this.mob.level().getBlockEntity(chestPos) instanceof ChestBlockEntity chest) {
                    this.openChest(chest);
                    this.chestOpened = true;
                }
                break;
                
            case ENDER_CHEST:
                // Ender chests don't need block entity - just trigger animation
                if (state.getBlock() instanceof EnderChestBlock) {
                    // Sends block event 1 with value 1 for the ender chest along with its open
                    // sound; stop later sends value 0.
                    this.mob.level().blockEvent(this.chestPos, Blocks.ENDER_CHEST, 1, 1);
                    this.mob.level().playSound(
                        null,
                        this.chestPos,
                        SoundEvents.ENDER_CHEST_OPEN,
                        SoundSource.BLOCKS,
                        0.5F,
                        1.0F
                    );
                    this.chestOpened = true;
                }
                break;
                
            case BARREL:
                if (state.getBlock() instanceof BarrelBlock && !state.getValue(BarrelBlock.OPEN)) {
                    // Opens the barrel by flipping its OPEN property and writing it back with
                    // UPDATE_ALL, which notifies neighbours and sends the change to clients. A
                    // barrel that is already open is left alone, and the attempt timer keeps
                    // running.
                    this.mob.level().setBlock(this.chestPos, state.setValue(BarrelBlock.OPEN, true), Block.UPDATE_ALL);
                    this.mob.level().playSound(
                        null,
                        this.chestPos,
                        SoundEvents.BARREL_OPEN,
                        SoundSource.BLOCKS,
                        1.0F,
                        1.0F
                    );
                    this.chestOpened = true;
                }
                break;
                
            case SHULKER:
                if (state.getBlock() instanceof ShulkerBoxBlock) {
                    // Uses the block actually present as the event target, so any shulker box
                    // variant works.
                    this.mob.level().blockEvent(this.chestPos, state.getBlock(), 1, 1);
                    this.mob.level().playSound(
                        null,
                        this.chestPos,
                        SoundEvents.SHULKER_BOX_OPEN,
                        SoundSource.BLOCKS,
                        0.5F,
                        1.0F
                    );
                    this.chestOpened = true;
                }
                break;
        }
    }
    
    // Only count open time if chest is actually open
    if (this.chestOpened) {
        // Counting starts on the same tick the block opens, so canContinueToUse ends the goal
        // after 40 counted ticks.
        this.openTime++;
    }
}

    /**
     * Closes the block only when this run opened it and the block still matches the recorded kind,
     * then clears every field so the next canUse starts fresh.
     */
    public void stop() {
    this.mob.getNavigation().stop();
    this.mob.setDeltaMovement(Vec3.ZERO);

    if (this.chestPos != null && this.targetType != null && this.chestOpened) {
        BlockState state = this.mob.level().getBlockState(this.chestPos);
        
        switch (this.targetType) {
            case CHEST:
                if (this.mob.level().getBlockEntity(chestPos) instanceof ChestBlockEntity chest) {
                    this.closeChest(chest);
                }
                break;
                
            case ENDER_CHEST:
                if (state.getBlock() instanceof EnderChestBlock) {
                    this.mob.level().blockEvent(this.chestPos, Blocks.ENDER_CHEST, 1, 0);
                    this.mob.level().playSound(
                        null,
                        this.chestPos,
                        SoundEvents.ENDER_CHEST_CLOSE,
                        SoundSource.BLOCKS,
                        0.5F,
                        1.0F
                    );
                }
                break;
                
            case BARREL:
                // A barrel that someone else has already closed is not touched again, so no close
                // sound plays.
                if (state.getBlock() instanceof BarrelBlock && state.getValue(BarrelBlock.OPEN)) {
                    this.mob.level().setBlock(this.chestPos, state.setValue(BarrelBlock.OPEN, false), Block.UPDATE_ALL);
                    this.mob.level().playSound(
                        null,
                        this.chestPos,
                        SoundEvents.BARREL_CLOSE,
                        SoundSource.BLOCKS,
                        1.0F,
                        1.0F
                    );
                }
                break;
                
            case SHULKER:
                if (state.getBlock() instanceof ShulkerBoxBlock) {
                    this.mob.level().blockEvent(this.chestPos, state.getBlock(), 1, 0);
                    this.mob.level().playSound(
                        null,
                        this.chestPos,
                        SoundEvents.SHULKER_BOX_CLOSE,
                        SoundSource.BLOCKS,
                        0.5F,
                        1.0F
                    );
                }
                break;
        }
    }
    
    // Clearing chestPos and targetType also makes start and tick do nothing until canUse finds a
    // new block.
    this.chestPos = null;
    this.targetType = null;
    this.openTime = 0;
    this.chestOpened = false;
    this.travelTime = 0;
    this.interactionAttemptTime = 0;
    
    // Set cooldown (40 ticks = 2 seconds) and reset interaction
    if (this.mob instanceof GhostEntity ghost) {
        ghost.setInteractionCooldown(40);
        // With the interaction set to NONE, canUse here fails until the ghost is given CHEST
        // again.
        ghost.setCurrentInteraction(GhostEntity.GhostInteraction.NONE);
    }
}

    /**
     * Sends block event 1 with value 1 at the chest so its lid animates, and plays the chest open
     * sound with no player excluded; closeChest mirrors this with value 0. The chest's contents
     * are not accessed.
     */
    private void openChest(ChestBlockEntity chest) {
        this.mob.level().blockEvent(this.chestPos, chest.getBlockState().getBlock(), 1, 1);
        this.mob.level().playSound(
            null,
            this.chestPos,
            SoundEvents.CHEST_OPEN,
            SoundSource.BLOCKS,
            0.5F,
            1.0F
        );
    }

    private void closeChest(ChestBlockEntity chest) {
        this.mob.level().blockEvent(this.chestPos, chest.getBlockState().getBlock(), 1, 0);
        this.mob.level().playSound(
            null,
            this.chestPos,
            SoundEvents.CHEST_CLOSE,
            SoundSource.BLOCKS,
            0.5F,
            1.0F
        );
    }
}
