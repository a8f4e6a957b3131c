/*
 * Makes a ghost fly to a nearby closed coffin, lift the lid on both halves, linger, and close it
 * again. canUse runs only while the ghost's current interaction is COFFIN, and it resolves any
 * coffin half it finds to the HEAD position. start and tick fly the mob straight there and open
 * the lid once in reach, and canContinueToUse ends the run after the wait or a travel timeout.
 * stop closes the lid and resets the interaction to NONE, while openCoffin and closeCoffin find
 * the FOOT half from the head's facing and update both halves together.
 */
package com.belbetix.happyhallows.entity.goal;

import com.belbetix.happyhallows.block.bed.CoffinBlock;
import com.belbetix.happyhallows.entity.GhostEntity;
import com.belbetix.happyhallows.init.ModSounds;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.Vec3;

public class GhostOpenCoffinGoal extends Goal {
    private final Mob mob;
    /**
     * Always the HEAD half of the chosen coffin; openCoffin and closeCoffin derive the FOOT half
     * from it.
     */
    private BlockPos coffinPos;
    /**
     * Ticks spent in reach; unlike travel time, this counts whether or not the lid actually
     * opened.
     */
    private int openTime;
    private int travelTime; // Ticks spent flying toward the coffin
    
    private static final int SEARCH_RADIUS = 8;
    private static final double INTERACTION_DISTANCE = 2.0D;
    private static final double FLY_SPEED = 0.6D;
    private static final int WAIT_TIME = 40; // 2 seconds
    private static final int MAX_TRAVEL_TIME = 100; // Give up if reaching the coffin takes too long
    
    /**
     * Event id passed to blockEvent on both halves; the value is 1 when opening and 0 when
     * closing.
     */
    private static final int EVENT_LID_TOGGLE = 1; // Standard Minecraft lid open event

    public GhostOpenCoffinGoal(Mob mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (!(mob instanceof GhostEntity ghost)) {
            return false;
        }
        
        if (ghost.getCurrentInteraction() != GhostEntity.GhostInteraction.COFFIN) {
            return false;
        }
        
        Level level = this.mob.level();
        BlockPos mobPos = this.mob.blockPosition();
        
        // Scans a 17 by 5 by 17 box and returns on the first coffin whose head is closed;
        // betweenClosed reuses a mutable position, hence the immutable() copies.
        for (BlockPos pos : BlockPos.betweenClosed(
                mobPos.offset(-SEARCH_RADIUS, -2, -SEARCH_RADIUS),
                mobPos.offset(SEARCH_RADIUS, 2, SEARCH_RADIUS))) {
            
            BlockState state = level.getBlockState(pos);
            
            // A FOOT half points along FACING to its HEAD, so one step in that direction gives the
            // head; for example, a foot facing north at z=5 gives a head at z=4.
            if (state.getBlock() instanceof CoffinBlock) {
                // Always get the HEAD part position
                if (state.getValue(CoffinBlock.PART) == BedPart.HEAD) {
                    this.coffinPos = pos.immutable();
                } else {
                    // If we found the FOOT part, get the HEAD position
                    this.coffinPos = pos.relative(state.getValue(CoffinBlock.FACING)).immutable();
                }
                
                // Verify HEAD part exists and is closed
                BlockState headState = level.getBlockState(this.coffinPos);
                // Reads the head again, because a FOOT half may point at a spot where the head has
                // been removed.
                if (headState.getBlock() instanceof CoffinBlock) {
                    if (!headState.getValue(CoffinBlock.LID_OPEN)) {
                        return true;
                    }
                }
                
                // HEAD part missing or already open - reset and continue searching
                this.coffinPos = null;
            }
        }
        
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        if (!(mob instanceof GhostEntity ghost)) {
            return false;
        }
        
        if (ghost.getCurrentInteraction() != GhostEntity.GhostInteraction.COFFIN) {
            return false;
        }
        
        if (this.coffinPos == null) {
            return false;
        }
        
        if (!this.mob.level().isLoaded(this.coffinPos)) {
            return false;
        }
        
        // Ends the run as soon as the head block is no longer a coffin, for example when it is
        // broken while the ghost waits.
        BlockState state = this.mob.level().getBlockState(this.coffinPos);
        if (!(state.getBlock() instanceof CoffinBlock)) {
            return false;
        }
        
        // Timeout if we've been traveling too long
        if (this.travelTime >= MAX_TRAVEL_TIME) {
            return false;
        }
        
        // travelTime only grows while the ghost is out of reach, so the travel cap matters mainly
        // before arrival, and this wait ends the run 40 in-reach ticks later.
        return this.openTime < WAIT_TIME;
    }

    @Override
    public void start() {
        // Resets the counters, then gives a first push of FLY_SPEED toward the head's bottom
        // centre when the mob is more than 0.5 blocks away (0.25 squared).
        this.openTime = 0;
        this.travelTime = 0;
        
        if (this.coffinPos == null) {
            return;
        }

        // Don't use navigation - ghosts fly directly
        Vec3 target = new Vec3(
            this.coffinPos.getX() + 0.5D,
            this.coffinPos.getY(),
            this.coffinPos.getZ() + 0.5D
        );
        
        Vec3 direction = target.subtract(this.mob.position());
        if (direction.lengthSqr() > 0.25D) {
            this.mob.setDeltaMovement(direction.normalize().scale(FLY_SPEED));
        }
    }

    @Override
    public void tick() {
        if (this.coffinPos == null) {
            return;
        }

        Vec3 target = new Vec3(
            this.coffinPos.getX() + 0.5D,
            this.coffinPos.getY(),
            this.coffinPos.getZ() + 0.5D
        );

        // Squared distance compared with 4.0; for example, a mob 1.5 blocks away gives 2.25 and
        // enters the opening phase.
        double distance = this.mob.distanceToSqr(target);

        if (distance > INTERACTION_DISTANCE * INTERACTION_DISTANCE) {
            // Phase 1: Fly straight toward the coffin (no navigation)
            this.travelTime++;
            
            Vec3 direction = target.subtract(this.mob.position());
            // Skips steering within 0.01 blocks of the target, where the direction is too short to
            // normalize usefully.
            if (direction.lengthSqr() > 0.0001D) {
                this.mob.setDeltaMovement(direction.normalize().scale(FLY_SPEED));
            }
            return;
        }

        // Phase 2: At coffin, face it and open
        this.mob.getNavigation().stop();
        this.mob.setDeltaMovement(Vec3.ZERO);
        this.mob.getLookControl().setLookAt(
            this.coffinPos.getX() + 0.5D,
            this.coffinPos.getY() + 0.5D,
            this.coffinPos.getZ() + 0.5D
        );

        // Opens only if the lid is still closed, so later in-reach ticks do not replay the sound;
        // a lid that is already open is simply waited on.
        BlockState headState = this.mob.level().getBlockState(this.coffinPos);
        if (headState.getBlock() instanceof CoffinBlock) {
            boolean isOpen = headState.getValue(CoffinBlock.LID_OPEN);
            
            if (!isOpen) {
                this.openCoffin(headState);
            }
        }

        // Counts every in-reach tick, so the run ends 40 ticks after arrival even when opening
        // failed because a coffin half was missing.
        this.openTime++;
    }

    @Override
    public void stop() {
        // Closes the lid whenever the head is found open, whoever opened it, then clears state and
        // resets the interaction to NONE so canUse fails until COFFIN is set again.
        this.mob.getNavigation().stop();
        this.mob.setDeltaMovement(Vec3.ZERO);

        if (this.coffinPos != null) {
            BlockState headState = this.mob.level().getBlockState(this.coffinPos);
            if (headState.getBlock() instanceof CoffinBlock) {
                boolean isOpen = headState.getValue(CoffinBlock.LID_OPEN);
                
                // Close coffin when ghost leaves
                if (isOpen) {
                    this.closeCoffin(headState);
                }
            }
        }

        this.coffinPos = null;
        this.openTime = 0;
        this.travelTime = 0;
        
        // Reset interaction back to NONE
        if (this.mob instanceof GhostEntity ghost) {
            ghost.setCurrentInteraction(GhostEntity.GhostInteraction.NONE);
        }
    }

    /**
     * Open the coffin by setting lid state, playing sound, and triggering animation
     */
    private void openCoffin(BlockState headState) {
        // Get foot position
        BlockPos headPos = this.coffinPos;
        // The FOOT lies one block opposite the head's facing; for example, a head facing north at
        // z=4 gives a foot at z=5.
        BlockPos footPos = headPos.relative(headState.getValue(CoffinBlock.FACING).getOpposite());
        BlockState footState = this.mob.level().getBlockState(footPos);
        
        // With no coffin at the foot position, the method returns before any sound or state
        // change, leaving both halves untouched.
        if (!(footState.getBlock() instanceof CoffinBlock)) {
            return; // Safety check
        }
        
        // Play sound at HEAD position
        this.mob.level().playSound(
            null,
            headPos,
            ModSounds.COFFIN_OPEN.get(),
            SoundSource.BLOCKS,
            0.7F,
            this.mob.level().random.nextFloat() * -0.3F + 1.0F
        );
        
        // Set lid state
        this.mob.level().setBlock(headPos, headState.setValue(CoffinBlock.LID_OPEN, true), Block.UPDATE_ALL);
        // Both halves get LID_OPEN true with UPDATE_ALL so that neighbours and clients see the
        // change. The sound just before uses a pitch of 1.0 minus up to 0.3 at random; for
        // example, nextFloat 0.5 gives 0.85.
        this.mob.level().setBlock(footPos, footState.setValue(CoffinBlock.LID_OPEN, true), Block.UPDATE_ALL);
        
        // Trigger lid animation on both parts
        this.mob.level().blockEvent(headPos, headState.getBlock(), EVENT_LID_TOGGLE, 1);
        // The events follow the state change, with value 1 on each half.
        this.mob.level().blockEvent(footPos, footState.getBlock(), EVENT_LID_TOGGLE, 1);
    }
    
    /**
     * Close the coffin by setting lid state, playing sound, and triggering animation
     */
    private void closeCoffin(BlockState headState) {
        // Get foot position
        BlockPos headPos = this.coffinPos;
        // Mirrors openCoffin: the foot is found the same way, and both halves must be coffins
        // before anything changes.
        BlockPos footPos = headPos.relative(headState.getValue(CoffinBlock.FACING).getOpposite());
        BlockState footState = this.mob.level().getBlockState(footPos);
        
        if (!(footState.getBlock() instanceof CoffinBlock)) {
            return; // Safety check
        }
        
        // Play sound at HEAD position
        this.mob.level().playSound(
            null,
            headPos,
            ModSounds.COFFIN_CLOSE.get(),
            SoundSource.BLOCKS,
            0.5F,
            -0.1F
        );
        
        // Set lid state
        this.mob.level().setBlock(headPos, headState.setValue(CoffinBlock.LID_OPEN, false), Block.UPDATE_ALL);
        // Both halves are set to LID_OPEN false, then event value 0 is sent to each half.
        this.mob.level().setBlock(footPos, footState.setValue(CoffinBlock.LID_OPEN, false), Block.UPDATE_ALL);
        
        // Trigger lid animation on both parts
        this.mob.level().blockEvent(headPos, headState.getBlock(), EVENT_LID_TOGGLE, 0);
        this.mob.level().blockEvent(footPos, footState.getBlock(), EVENT_LID_TOGGLE, 0);
    }
}
