/*
 * Tests the candle-style decorations and the cider mug by placing each from a player on a stone
 * floor and clicking it in a fresh server level. placeFacingEast places the block, lightThenSnuff
 * runs the bare hand, flint and steel, bare hand sequence, and count and hold handle the
 * inventory. The lit-state checks also copy the state into a separate ClientLevel, because the
 * flame particles only appear on a client tick.
 */
package com.belbetix.happyhallows.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.happyhallows.TestGame;
import com.belbetix.happyhallows.init.MMHBlocks;
import com.belbetix.happyhallows.init.MMHItems;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class DecoBlocksTest {
    /**
     * Every test builds its own level, so these fixed positions never collide: the stone goes at y
     * 64 and the decoration sits on it at y 65.
     */
    private static final BlockPos FLOOR = new BlockPos(0, 64, 0);
    private static final BlockPos AT = FLOOR.above();

    @Test
    void candelabraPlacedFacingThePlayerIsLitAndSnuffed() {
        ServerLevel level = TestGame.newLevel();
        ServerPlayer player = placeFacingEast(level, MMHBlocks.CANDELABRA_RED.get());
        BlockState placed = level.getBlockState(AT);
        // A player looking east gets a block that faces back at them, which is west.
        assertEquals(Direction.WEST, placed.getValue(CandelabraBlock.FACING));
        lightThenSnuff(level, player, CandelabraBlock.LIT);
        // The same placed state turned to north gives the reference outline that the east-west
        // outline is compared against.
        AABB ns = bounds(placed.setValue(CandelabraBlock.FACING, Direction.NORTH), level);
        // The east-west outline is the north-south one turned, topped by the central candle at 19/16.
        assertEquals(new AABB(ns.minZ, 0, ns.minX, ns.maxZ, 19 / 16.0, ns.maxX), bounds(placed, level));
    }

    @Test
    void skullCandleIsLitAndSnuffedAndStaysUsed() {
        ServerLevel level = TestGame.newLevel();
        ServerPlayer player = placeFacingEast(level, MMHBlocks.SKULL_CANDLE.get());
        // The state returned is the lit one, so USED is already set while the candle burns and
        // stays set after it is snuffed.
        assertTrue(lightThenSnuff(level, player, SkullCandleDecoBlock.LIT).getValue(SkullCandleDecoBlock.USED), "used once lit");
        assertTrue(level.getBlockState(AT).getValue(SkullCandleDecoBlock.USED));
    }

    @Test
    void sneakClickOnACiderMugGivesItsCider() {
        ServerLevel level = TestGame.newLevel();
        ServerPlayer player = placeFacingEast(level, MMHBlocks.CIDER_MUG.get());
        hold(player, ItemStack.EMPTY);
        // Sneaking with an empty hand is what picks the mug up, so both the hand and the sneak
        // flag are set before the click.
        player.setShiftKeyDown(true);
        TestGame.click(player, AT, Direction.UP);
        assertTrue(level.getBlockState(AT).isAir());
        assertEquals(1, count(player, MMHItems.APPLE_CIDER.get()));
    }

    /** Places the block's item on a stone floor from a player looking east. */
    private static ServerPlayer placeFacingEast(ServerLevel level, Block block) {
        level.setBlockAndUpdate(FLOOR, Blocks.STONE.defaultBlockState());
        // The player stands two blocks west of the block's centre column at z 0.5, and a yaw of
        // -90 makes them look toward positive x.
        ServerPlayer player = TestGame.player(level, -2, 65, 0.5);
        player.setYRot(-90);
        hold(player, new ItemStack(block));
        // The click targets the top face of the floor, so the item is placed in the block above,
        // AT.
        TestGame.click(player, FLOOR, Direction.UP);
        assertTrue(level.getBlockState(AT).is(block));
        return player;
    }

    /** Bare hand, flint and steel, bare hand; gives the lit state. */
    private static BlockState lightThenSnuff(ServerLevel level, ServerPlayer player, BooleanProperty lit) {
        hold(player, ItemStack.EMPTY);
        TestGame.click(player, AT, Direction.UP);
        assertFalse(level.getBlockState(AT).getValue(lit), "a bare hand does not light it");
        // The level records sounds in a list, so an empty list shows the bare-hand click played
        // nothing.
        assertTrue(level.sounds.isEmpty());
        hold(player, new ItemStack(Items.FLINT_AND_STEEL));
        TestGame.click(player, AT, Direction.UP);
        BlockState state = level.getBlockState(AT);
        assertTrue(state.getValue(lit));
        // While lit, the block's light emission must be 9.
        assertEquals(9, state.getBlock().getLightEmission(state, level, AT));
        ClientLevel client = new ClientLevel();
        // The client copy only needs the state, so the server level's state is set directly and
        // one client tick produces the flame particles.
        client.setBlockAndUpdate(AT, state);
        client.tick();
        // Exactly three small flames are expected in a single tick.
        assertEquals(3, client.particles.stream().filter(p -> p.particle() == ParticleTypes.SMALL_FLAME).count());
        hold(player, ItemStack.EMPTY);
        TestGame.click(player, AT, Direction.UP);
        assertFalse(level.getBlockState(AT).getValue(lit));
        // Index 0 works here only because the earlier clicks left the sound list empty.
        assertEquals(SoundEvents.CANDLE_EXTINGUISH, level.sounds.get(0).sound());
        assertEquals(ParticleTypes.SMOKE, level.particles.get(0).particle());
        // The lit state is returned instead of the final one, so callers can read properties such
        // as USED from the moment the candle was burning.
        return state;
    }

    private static int count(ServerPlayer player, Item item) {
        int count = 0;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            // Stacks of the item may be spread over several slots, so every slot of the inventory
            // is summed.
            if (player.getInventory().getItem(i).is(item)) count += player.getInventory().getItem(i).getCount();
        }
        return count;
    }

    private static void hold(ServerPlayer player, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
    }

    private static AABB bounds(BlockState state, Level level) {
        // The state's shape is asked for at AT in the given level, and the bounding box of that
        // shape is returned.
        return state.getShape(level, AT).bounds();
    }
}
