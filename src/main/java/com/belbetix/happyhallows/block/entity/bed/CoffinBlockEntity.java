/*
 * Stores a coffin's state: the UUID of a sleeping entity, and a lid animation run by the nested
 * controller. A block event with id 1 sets a new open or closed target for the lid. A per-tick
 * call then eases the lid's progress toward that target, and getOpenNess interpolates that
 * progress for rendering. Saved data and the client update packet write the lid's progress,
 * previous progress, close delay and target under the same keys, so both paths restore the same
 * lid state.
 */
package com.belbetix.happyhallows.block.entity.bed;

import com.belbetix.happyhallows.block.bed.CoffinBlock;
import com.belbetix.happyhallows.init.MMHBlockEntities;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.LidBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class CoffinBlockEntity extends BlockEntity implements LidBlockEntity {
    /**
     * This resolves to the nested CoffinLidController below, not the top-level class of the same
     * name, so the nested class's constants and NBT keys are the ones in use.
     */
    private final CoffinLidController lidController = new CoffinLidController();
    /**
     * This is the block event id handled by triggerEvent; the event's type value then selects open
     * or closed.
     */
    private static final int EVENT_LID_TOGGLE = 1;
    private UUID sleepingPlayer;


    public CoffinBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(MMHBlockEntities.COFFIN_BE.get(), pPos, pBlockState);
        // Seeds the lid from the block state's LID_OPEN property so it starts at rest, fully open
        // or fully closed; saved data read later in loadAdditional overwrites these values.
        this.lidController.initializeLidState(pBlockState.getValue(CoffinBlock.LID_OPEN));
    }

    public void setSleepingPlayer(LivingEntity player) {
        this.sleepingPlayer = player.getUUID();
        this.setChanged();
    }

    public boolean isSleepingPlayer(Player player) {
        // Returns false when nobody is recorded; otherwise the check compares UUIDs rather than
        // entity objects.
        return sleepingPlayer == null ? false : sleepingPlayer.equals(player.getUUID());
    }

    public void clearSleepingPlayer() {
        this.sleepingPlayer = null;
        this.setChanged();
    }

    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider registries) {
        super.loadAdditional(pTag, registries);
        this.lidController.load(pTag);
    }

    @Override
    protected void saveAdditional(CompoundTag pTag, HolderLookup.Provider registries) {
        super.saveAdditional(pTag, registries);
        this.lidController.save(pTag); // Save lid states and timing info
    }

    @Override
    public float getOpenNess(float pPartialTick) {
        return this.lidController.getOpenness(pPartialTick);
    }

    public static void lidAnimateTick(Level pLevel, BlockPos pPos, BlockState pState, CoffinBlockEntity pBlockEntity) {
        // Apart from loading, this is the only thing that moves lid progress, so getOpenNess
        // changes only if this runs every tick.
        pBlockEntity.lidController.tickLidAnimation();
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        CompoundTag tag = new CompoundTag();
        // The tag is filled once here and the lambda returns that same tag, so the packet carries
        // only the lid state captured at this moment.
        lidController.save(tag); // Save the current lid animation state
        return ClientboundBlockEntityDataPacket.create(this, (blockEntity, registries) -> tag);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider lookupProvider) {
        CompoundTag tag = packet.getTag();
        // A packet without a tag leaves the current lid state untouched.
        if (tag != null) {
            this.lidController.load(tag); // Load the lid state from the server
        }
    }

    @Override
    public boolean triggerEvent(int pId, int pType) {
        if (pId == EVENT_LID_TOGGLE) {
            // Any positive type opens the lid; zero or a negative value closes it.
            boolean newShouldLidBeOpen = pType > 0;
            this.lidController.setLidOpennessTarget(newShouldLidBeOpen);
            setChanged(); // Mark for saving
            // Returning true marks the event as handled, so it is not passed on to super.
            return true;
        }
        return super.triggerEvent(pId, pType);
    }


    /**
     * Eases lidOpenProgress between 0 (closed) and 1 (open). Opening adds 0.02 per tick, so a full
     * open takes 50 ticks. Closing waits 20 ticks, then subtracts 3.0, which clamps to 0 in a
     * single step.
     */
    public class CoffinLidController {
        private float lidOpenProgress = 0.0F;
        private float lastLidOpenProgress = 0.0F;
        private int closingDelayCounter = 0;
        private boolean shouldLidBeOpen = false;

        private static final float OPENING_SPEED_FACTOR = 0.02F;
        private static final float CLOSING_SPEED_FACTOR = 3.0F;
        private static final int CLOSING_ANIMATION_DELAY_TICKS = 20;


        public void initializeLidState(boolean isLidInitiallyOpen) {
            this.shouldLidBeOpen = isLidInitiallyOpen;
            this.lidOpenProgress = this.shouldLidBeOpen ? 1.0F : 0.0F;
            this.lastLidOpenProgress = this.lidOpenProgress;
            this.closingDelayCounter = 0;
        }

        public void setLidOpennessTarget(boolean open) {
            // Only a real change resets the delay, so repeating the current target does not
            // restart the 20-tick wait; switching to open clears the delay so opening begins on
            // the next tick.
            if (this.shouldLidBeOpen != open) {
                this.shouldLidBeOpen = open;
                this.closingDelayCounter = open ? 0 : CLOSING_ANIMATION_DELAY_TICKS;
            }
        }

        public void tickLidAnimation() {
            // This is captured before any movement so getOpenness can blend between the values at
            // this tick's start and end.
            this.lastLidOpenProgress = this.lidOpenProgress;
            float targetProgress = this.shouldLidBeOpen ? 1.0F : 0.0F;

            // When closing, wait out the delay before the lid starts moving
            if (targetProgress == 0.0F && this.lidOpenProgress > 0.0F && this.closingDelayCounter > 0) {
                // For example, closing from 1.0 with the counter at 20 spends 20 ticks here, and
                // the following tick drops progress straight to 0.
                this.closingDelayCounter--;
            } else {
                if (this.lidOpenProgress < targetProgress) {
                    this.lidOpenProgress = Math.min(this.lidOpenProgress + OPENING_SPEED_FACTOR, targetProgress);
                } else if (this.lidOpenProgress > targetProgress) {
                    this.lidOpenProgress = Math.max(this.lidOpenProgress - CLOSING_SPEED_FACTOR, targetProgress);
                } else {
                    // Clears any delay left when the lid already sits on its target, such as a
                    // close requested while progress was already 0.
                    this.closingDelayCounter = 0;
                }
            }
        }

        public float getOpenness(float pPartialTick) {
            // This is a linear blend: with last 0.50, current 0.52 and a partial tick of 0.5, it
            // returns 0.51.
            return this.lastLidOpenProgress + (this.lidOpenProgress - this.lastLidOpenProgress) * pPartialTick;
        }

        public void load(CompoundTag pTag) {
            // Missing keys read as 0 or false, so an empty tag leaves the lid closed and at rest.
            this.lidOpenProgress = pTag.getFloat("LidOpenProgress");
            this.lastLidOpenProgress = pTag.getFloat("LastLidOpenProgress");
            this.closingDelayCounter = pTag.getInt("ClosingDelayCounter");
            this.shouldLidBeOpen = pTag.getBoolean("ShouldLidBeOpen");
        }

        public void save(CompoundTag pTag) {
            // These key names must match load exactly, because this one method feeds both saved
            // data and the update packet.
            pTag.putFloat("LidOpenProgress", this.lidOpenProgress);
            pTag.putFloat("LastLidOpenProgress", this.lastLidOpenProgress);
            pTag.putInt("ClosingDelayCounter", this.closingDelayCounter);
            pTag.putBoolean("ShouldLidBeOpen", this.shouldLidBeOpen);
        }
    }
}
