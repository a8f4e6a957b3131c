/*
 * A one-shot goal that picks the ghost's next interaction. It runs only when the ghost is idle,
 * not hunting a trinket and off cooldown. It then scans a box of 17 by 5 by 17 blocks around the
 * ghost for closed doors or shutters, containers, closed coffins, rocking chairs and lit candles.
 * Each category found goes into a list, and one is picked at random and stored as the ghost's
 * current interaction. canContinueToUse is always false, so the goal ends straight after being
 * started and leaves the choice on the ghost.
 */
package com.belbetix.happyhallows.entity.goal;

import com.belbetix.happyhallows.block.CandelabraBlock;
import com.belbetix.happyhallows.block.SkullCandleDecoBlock;
import com.belbetix.happyhallows.block.bed.CoffinBlock;
import com.belbetix.happyhallows.entity.GhostEntity;
import com.belbetix.happyhallows.util.CottageComfortsCompat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.EnderChestBlock;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class GhostChooseInteractionGoal extends Goal {

    private final GhostEntity ghost;
    private GhostEntity.GhostInteraction selectedInteraction;
    private static final int SEARCH_RADIUS = 8;
    /**
     * Unlike the other category flags, this is a field, and it is reset at the start of each scan.
     */
    boolean hasSit = false;

    public GhostChooseInteractionGoal(GhostEntity ghost) {
        this.ghost = ghost;
        // With no control flags, this goal never competes with other goals for movement or
        // looking.
        this.setFlags(EnumSet.noneOf(Goal.Flag.class));
    }

    @Override
    public boolean canUse() {

        // Cheap state checks come before the block scan so that the scan is skipped whenever the
        // ghost is busy.
        if (ghost.isTrinketGoalActive()) return false;

        if (ghost.getCurrentInteraction() != GhostEntity.GhostInteraction.NONE)
            return false;

        if (ghost.getInteractionCooldown() > 0)
            return false;

        // Scan nearby world for block categories
        hasSit = false;
        Level level = ghost.level();
        BlockPos mobPos = ghost.blockPosition();
        boolean hasDoor = false;
        boolean hasChest = false;
        boolean hasCoffin = false;
        boolean hasCandle = false;

        // betweenClosed includes both corners, so offsets of -8 to 8 horizontally and -2 to 2
        // vertically give 17 × 5 × 17 = 1445 block reads on each evaluation that passes the
        // guards.
        for (BlockPos pos :
                BlockPos.betweenClosed(
                        mobPos.offset(-SEARCH_RADIUS, -2, -SEARCH_RADIUS),
                        mobPos.offset(SEARCH_RADIUS, 2, SEARCH_RADIUS)
                )) {

            BlockState state = level.getBlockState(pos);

            // Only the lower half of a closed door is counted; HALF and OPEN exist on every
            // DoorBlock state.
            if (state.getBlock() instanceof DoorBlock
                    && !state.getValue(DoorBlock.OPEN)
                    && state.getValue(DoorBlock.HALF)
                    == DoubleBlockHalf.LOWER) {
                hasDoor = true;
            }


            // Shutters count as doors and are read through the generic OPEN property.
            if (CottageComfortsCompat.isShutter(state.getBlock())
                    && !state.getValue(BlockStateProperties.OPEN)) {
                hasDoor = true;
            }

            // Containers count whether they are open or closed.
            if (state.getBlock() instanceof ChestBlock
                    || state.getBlock() instanceof EnderChestBlock
                    || state.getBlock() instanceof BarrelBlock
                    || state.getBlock() instanceof ShulkerBoxBlock) {
                hasChest = true;
            }

            if (state.getBlock() instanceof CoffinBlock
                    && !state.getValue(CoffinBlock.LID_OPEN)) {
                hasCoffin = true;
            }

            if (CottageComfortsCompat.isRockingChair(state.getBlock())) {
                hasSit = true;
            }

            if (!(state.getBlock() instanceof CandelabraBlock)
                    && state.getBlock() instanceof SkullCandleDecoBlock) {
            }

            // hasProperty is checked before getValue because getValue throws when a state lacks
            // the property.
            if ((state.getBlock() instanceof CandleBlock
                    || state.getBlock() instanceof CandelabraBlock
                    || state.getBlock() instanceof SkullCandleDecoBlock)
                    && state.hasProperty(BlockStateProperties.LIT)
                    && state.getValue(BlockStateProperties.LIT)) {
                hasCandle = true;
            }
        }

        // Build available interaction list
        List<GhostEntity.GhostInteraction> available = new ArrayList<>();

        if (hasDoor) available.add(GhostEntity.GhostInteraction.DOOR);
        if (hasChest) available.add(GhostEntity.GhostInteraction.CHEST);
        if (hasCoffin) available.add(GhostEntity.GhostInteraction.COFFIN);
        // The rocking chair is offered only once the ghost's sit cooldown has reached 0.
        if (hasSit && ghost.getSitCooldown() <= 0)
            available.add(GhostEntity.GhostInteraction.SIT);
        if (hasCandle) available.add(GhostEntity.GhostInteraction.CANDLE);

        if (available.isEmpty())
            return false;

        // Random selection
        selectedInteraction = available.get(
                ghost.getRandom().nextInt(available.size())
        );

        ghost.setCurrentInteraction(selectedInteraction);
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        // Returning false stops the goal after its start, so the choice is made once per
        // activation.
        return false; // Immediately hand off to chosen goal
    }
}
