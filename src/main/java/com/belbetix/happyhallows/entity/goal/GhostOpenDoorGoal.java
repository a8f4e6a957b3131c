/*
 * Makes a ghost fly to a nearby closed door or shutter, open it, hold it for a moment and shut it
 * again. canUse runs only while the ghost's current interaction is DOOR, and it takes the first
 * closed lower door half or closed shutter, with shutters recognised and toggled through
 * CottageComfortsCompat. tick flies the mob straight to the block centre, opens the block once in
 * reach and confirms the new state, while canContinueToUse applies the wait and two timeouts. stop
 * shuts what this run opened, clears all state, and puts the ghost on a 40-tick cooldown with its
 * interaction back to NONE.
 */
package com.belbetix.happyhallows.entity.goal;

import com.belbetix.happyhallows.entity.GhostEntity;
import com.belbetix.happyhallows.util.CottageComfortsCompat;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.Vec3;

public class GhostOpenDoorGoal extends Goal {
    private final Mob mob;
    /**
     * Lower half of a door, or the shutter block itself; cleared in stop.
     */
    private BlockPos doorPos;
    private TargetType targetType;
    private int openTime;
    private int travelTime;
    private int interactionAttemptTime;
    /**
     * Set only after reading the block again shows it open; stop closes the block only when this
     * is true.
     */
    private boolean doorOpened;
    
    private static final int SEARCH_RADIUS = 8;
    private static final double INTERACTION_DISTANCE = 2.0D;
    private static final double FLY_SPEED = 0.6D;
    /**
     * Ticks the block is held open, which is half a second at 20 ticks per second.
     */
    private static final int WAIT_TIME = 10;
    /**
     * Travel cap, applied only before the block opens.
     */
    private static final int MAX_TRAVEL_TIME = 100;
    /**
     * In-reach ticks allowed before the block must be open.
     */
    private static final int MAX_INTERACTION_ATTEMPT_TIME = 20;

    private enum TargetType {
        DOOR,
        SHUTTER
    }

    public GhostOpenDoorGoal(Mob mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

public boolean canUse() {
    if (!(mob instanceof GhostEntity ghost)) {
        return false;
    }
    
    if (ghost.getCurrentInteraction() != GhostEntity.GhostInteraction.DOOR) {
        return false;
    }
    
    Level level = this.mob.level();
    BlockPos mobPos = this.mob.blockPosition();
    
    // Scans 17 by 5 by 17 positions and takes the first hit; only the lower half of a door
    // qualifies, so each door is targeted at a single position.
    for (BlockPos pos : BlockPos.betweenClosed(
            mobPos.offset(-SEARCH_RADIUS, -2, -SEARCH_RADIUS),
            mobPos.offset(SEARCH_RADIUS, 2, SEARCH_RADIUS))) {
        
        BlockState state = level.getBlockState(pos);
        Block block = state.getBlock();
        
        // Regular doors: only the closed lower half
        if (block instanceof DoorBlock) {
            if (!state.getValue(DoorBlock.OPEN) && state.getValue(DoorBlock.HALF) == DoubleBlockHalf.LOWER) {
                this.doorPos = pos.immutable();
                this.targetType = TargetType.DOOR;
                return true;
            }
        }
        // Shutters via CottageComfortsCompat
        else if (CottageComfortsCompat.isShutter(block)) {
            // Only interact with closed shutters
            if (!state.getValue(BlockStateProperties.OPEN)) {
                this.doorPos = pos.immutable();
                this.targetType = TargetType.SHUTTER;
                return true;
            }
        }
    }

    return false;
}

    public boolean canContinueToUse() {
        if (!(mob instanceof GhostEntity ghost)) {
            return false;
        }
        
        if (ghost.getCurrentInteraction() != GhostEntity.GhostInteraction.DOOR) {
            return false;
        }
        
        if (this.doorPos == null || this.targetType == null) {
            return false;
        }
        
        if (!this.mob.level().isLoaded(this.doorPos)) {
            return false;
        }
        
        // For example, if setOpen leaves the door shut, 20 ticks in reach end the run.
        if (!doorOpened && this.interactionAttemptTime >= MAX_INTERACTION_ATTEMPT_TIME) {
            return false;
        }
        
        // Travel time only counts before opening, so a ghost pushed out of reach after opening
        // still finishes its wait.
        if (!doorOpened && this.travelTime >= MAX_TRAVEL_TIME) {
            return false;
        }
        
        return this.openTime < WAIT_TIME;
    }

    /**
     * Aims at the block centre, half a block up, and gives a first push only when the mob is more
     * than 0.5 blocks away.
     */
    public void start() {
        this.openTime = 0;
        this.travelTime = 0;
        this.interactionAttemptTime = 0;
        this.doorOpened = false;
        
        if (this.doorPos == null) {
            return;
        }

        // Don't use navigation - ghosts fly directly
        Vec3 target = new Vec3(
            this.doorPos.getX() + 0.5D,
            this.doorPos.getY() + 0.5D,
            this.doorPos.getZ() + 0.5D
        );
        
        Vec3 direction = target.subtract(this.mob.position());
        if (direction.lengthSqr() > 0.25D) {
            this.mob.setDeltaMovement(direction.normalize().scale(FLY_SPEED));
        }
    }

    public void tick() {
        if (this.doorPos == null || this.targetType == null) {
            return;
        }

        Vec3 target = new Vec3(
            this.doorPos.getX() + 0.5D,
            this.doorPos.getY() + 0.5D,
            this.doorPos.getZ() + 0.5D
        );

        // Squared distance compared with 4.0; for example, a mob 2.5 blocks from the door centre
        // gives 6.25 and keeps flying.
        double distance = this.mob.distanceToSqr(target);

        if (distance > INTERACTION_DISTANCE * INTERACTION_DISTANCE) {
            // Phase 1: Fly straight toward the door
            this.travelTime++;
            
            Vec3 direction = target.subtract(this.mob.position());
            // Skips steering within 0.01 blocks of the target.
            if (direction.lengthSqr() > 0.0001D) {
                this.mob.setDeltaMovement(direction.normalize().scale(FLY_SPEED));
            }
            return;
        }

        // Phase 2: At door/shutter, face it and interact
        this.mob.getNavigation().stop();
        // Velocity is zeroed so that the mob hovers while it faces the door centre.
        this.mob.setDeltaMovement(Vec3.ZERO);
        this.mob.getLookControl().setLookAt(
            this.doorPos.getX() + 0.5D,
            this.doorPos.getY() + 0.5D,
            this.doorPos.getZ() + 0.5D
        );

        if (!doorOpened) {
            // Counts only the ticks spent in reach while the block is still unopened.
            this.interactionAttemptTime++;
            
            BlockState state = this.mob.level().getBlockState(this.doorPos);
            
            switch (this.targetType) {
                case DOOR:
                    if (state.getBlock() instanceof DoorBlock) {
                        DoorBlock door = (DoorBlock) state.getBlock();
                        if (!state.getValue(DoorBlock.OPEN)) {
                            // Asks the door to open, then reads its state back; only an OPEN door
                            // marks success, and otherwise the next tick retries.
                            door.setOpen(this.mob, this.mob.level(), state, this.doorPos, true);
                            
                            // Verify door was actually opened
                            BlockState newState = this.mob.level().getBlockState(this.doorPos);
                            if (newState.getBlock() instanceof DoorBlock && newState.getValue(DoorBlock.OPEN)) {
                                doorOpened = true;
                            }
                        }
                    }
                    break;
                case SHUTTER:
                    if (CottageComfortsCompat.isShutter(state.getBlock()) 
                            && !state.getValue(BlockStateProperties.OPEN)) {
                        // toggleShutter flips the shutter, so it is called only when the shutter
                        // reads as closed, and the result is confirmed by reading OPEN again.
                        CottageComfortsCompat.toggleShutter(this.mob.level(), this.doorPos);
                        
                        BlockState newState = this.mob.level().getBlockState(this.doorPos);
                        if (CottageComfortsCompat.isShutter(newState.getBlock()) 
                                && newState.getValue(BlockStateProperties.OPEN)) {
                            doorOpened = true;
                        }
                    }
                    break;
            }
            
            // The opening tick itself counts toward the wait before the method returns.
            if (doorOpened) {
                this.openTime++;
            }
            return;
        }

        // Once the block is open, each in-reach tick adds one, so the run ends 10 ticks after
        // opening.
        this.openTime++;
    }

    /**
     * Shuts the block only if this run opened it and it is still open, because toggling a closed
     * shutter again would open it.
     */
    public void stop() {
        this.mob.getNavigation().stop();
        this.mob.setDeltaMovement(Vec3.ZERO);

        // Close door/shutter when ghost leaves
        if (this.doorPos != null && this.targetType != null && doorOpened) {
            BlockState state = this.mob.level().getBlockState(this.doorPos);
            
            switch (this.targetType) {
                case DOOR:
                    if (state.getBlock() instanceof DoorBlock) {
                        DoorBlock door = (DoorBlock) state.getBlock();
                        if (state.getValue(DoorBlock.OPEN)) {
                            // Closes the door through the same setOpen call that was used to open
                            // it.
                            door.setOpen(this.mob, this.mob.level(), state, this.doorPos, false);
                        }
                    }
                    break;
                case SHUTTER:
                    if (CottageComfortsCompat.isShutter(state.getBlock()) 
                            && state.getValue(BlockStateProperties.OPEN)) {
                        CottageComfortsCompat.toggleShutter(this.mob.level(), this.doorPos);
                    }
                    break;
            }
        }

        // Clearing all fields makes start and tick do nothing until canUse picks a new target.
        this.doorPos = null;
        this.targetType = null;
        this.openTime = 0;
        this.travelTime = 0;
        this.interactionAttemptTime = 0;
        this.doorOpened = false;
        
        if (this.mob instanceof GhostEntity ghost) {
            // Sets a 40-tick cooldown, then NONE, so canUse here fails until the ghost is given
            // DOOR again.
            ghost.setInteractionCooldown(40);
            ghost.setCurrentInteraction(GhostEntity.GhostInteraction.NONE);
        }
    }
}
