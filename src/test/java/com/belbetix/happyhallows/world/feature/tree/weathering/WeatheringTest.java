/*
 * Runs the pine weathering blocks in fast-ticking test levels. Each plank, log and wood chain must
 * step through its four stages in order and stop at the aged one, and a log or wood block must
 * keep its axis. A second test uses sunflower oil on a weathered log. It must become its preserved
 * block, use up one oil and grant an advancement, and it must then stop aging, while the same oil
 * clicked on stone changes nothing.
 */
package com.belbetix.happyhallows.world.feature.tree.weathering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.happyhallows.TestGame;
import com.belbetix.happyhallows.init.MMHBlocks;
import com.belbetix.happyhallows.init.MMHItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class WeatheringTest {
    /**
     * Both tests place and read at this single position.
     */
    private static final BlockPos AT = new BlockPos(0, 64, 0);

    @Test
    void randomTicksAgePinePlanksLogsAndWoodToAged() {
        // Each inner list is one chain ordered from fresh to aged, and the test compares the
        // observed sequence against it.
        List<List<Block>> chains = List.of(
                List.of(MMHBlocks.PINE_PLANKS.get(), MMHBlocks.EXPOSED_PINE_PLANKS.get(), MMHBlocks.WEATHERED_PINE_PLANKS.get(), MMHBlocks.AGED_PINE_PLANKS.get()),
                List.of(MMHBlocks.PINE_LOG.get(), MMHBlocks.EXPOSED_PINE_LOG.get(), MMHBlocks.WEATHERED_PINE_LOG.get(), MMHBlocks.AGED_PINE_LOG.get()),
                List.of(MMHBlocks.PINE_WOOD.get(), MMHBlocks.EXPOSED_PINE_WOOD.get(), MMHBlocks.WEATHERED_PINE_WOOD.get(), MMHBlocks.AGED_PINE_WOOD.get()));
        for (List<Block> chain : chains) {
            // Each chain gets a new level, so blocks left by one chain cannot affect the next.
            ServerLevel level = fastTicking();
            BlockState first = chain.get(0).defaultBlockState();
            // Axis X is set instead of the default, so the final check proves the axis was carried
            // through every stage change and not reset.
            level.setBlockAndUpdate(AT, first.hasProperty(RotatedPillarBlock.AXIS) ? first.setValue(RotatedPillarBlock.AXIS, Direction.Axis.X) : first);
            // A block is appended only when it differs from the last one seen, so a stage lasting
            // many ticks counts once. A skipped, repeated or reversed stage shows up as a
            // mismatch.
            List<Block> seen = new ArrayList<>(List.of(chain.get(0)));
            for (int i = 0; i < 3000; i++) {
                TestGame.tick(level, 1);
                Block now = level.getBlockState(AT).getBlock();
                if (now != seen.get(seen.size() - 1)) seen.add(now);
            }
            // Exact list equality fails on any missing stage, extra block or wrong order.
            assertEquals(chain, seen);
            // Checked on the final state, so the aged block must be left with no random ticking at
            // all.
            assertFalse(level.getBlockState(AT).isRandomlyTicking(), "aged never ticks");
            if (first.hasProperty(RotatedPillarBlock.AXIS)) assertEquals(Direction.Axis.X, level.getBlockState(AT).getValue(RotatedPillarBlock.AXIS));
        }
    }

    @Test
    void oilPreservesAWeatheredLogAndDoesNothingOnStone() {
        ServerLevel level = fastTicking();
        // Axis Z is set so the preserved block can be checked for keeping a non-default axis.
        level.setBlockAndUpdate(AT, MMHBlocks.WEATHERED_PINE_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.Z));
        // Stone sits just above the log as a second target that oil must not change.
        level.setBlockAndUpdate(AT.above(), Blocks.STONE.defaultBlockState());
        // The player stands two blocks east of the log, the side whose face is clicked.
        ServerPlayer player = TestGame.player(level, 2, 64, 0);
        // Starting from 3 makes one use visible as a drop to 2.
        ItemStack oil = new ItemStack(MMHItems.SUNFLOWER_OIL.get(), 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, oil);
        TestGame.click(player, AT, Direction.EAST);
        BlockState preserved = level.getBlockState(AT);
        assertSame(MMHBlocks.PRESERVED_WEATHERED_PINE_LOG.get(), preserved.getBlock());
        assertEquals(Direction.Axis.Z, preserved.getValue(RotatedPillarBlock.AXIS));
        // One oil is spent for one preserved block: 3 becomes 2.
        assertEquals(2, oil.getCount());
        var advancement = TestGame.server().getAdvancements().get(ResourceLocation.fromNamespaceAndPath("happyhallows", "oil_protect_you"));
        assertTrue(player.getAdvancements().getOrStartProgress(advancement).isDone());
        // A click on stone must leave both the block and the oil count unchanged, still 2.
        TestGame.click(player, AT.above(), Direction.EAST);
        assertSame(Blocks.STONE, level.getBlockState(AT.above()).getBlock());
        assertEquals(2, oil.getCount());
        // 2000 fast ticks, and assertSame on the whole state means the preserved log neither ages
        // nor changes any property.
        TestGame.tick(level, 2000);
        assertSame(preserved, level.getBlockState(AT));
    }

    /** A level whose every block gets a random tick each tick. */
    private static ServerLevel fastTicking() {
        ServerLevel level = TestGame.newLevel();
        // 4096 equals the number of blocks in a 16 by 16 by 16 section.
        level.randomTickSpeed = 4096;
        return level;
    }
}
