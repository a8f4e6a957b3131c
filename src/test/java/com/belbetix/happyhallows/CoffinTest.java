/*
 * Checks the coffin block from end to end in test levels: where placement puts its two halves,
 * what breaking either half leaves, how its shapes turn and change, sleeping on the head, the
 * sneak-click lid as the client animates it, and the ghost that waking can bring. Each test builds
 * a fresh level, most of them through placeCoffin, which lays a stone floor and has a player click
 * it holding a coffin. coffinAtNight adds night time and a north facing. The private helpers at
 * the end read the player's chat messages, advancement progress and the entities in the level.
 */
package com.belbetix.happyhallows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.happyhallows.block.bed.CoffinBlock;
import com.belbetix.happyhallows.block.entity.bed.CoffinBlockEntity;
import com.belbetix.happyhallows.entity.GhostEntity;
import com.belbetix.happyhallows.init.MMHBlocks;
import com.belbetix.happyhallows.init.ModSounds;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockEventData;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.junit.jupiter.api.Test;

class CoffinTest {
    /**
     * The block above the floor where the placing click lands, so it always holds the foot half,
     * and the head sits one block along the facing.
     */
    private static final BlockPos FOOT = new BlockPos(0, 64, 0);

    @Test
    void placingPutsTheFootOnTheClickedBlockAndTheHeadAlongTheFacing() {
        ServerLevel level = TestGame.newLevel();
        placeCoffin(level, Direction.EAST);
        assertHalf(level.getBlockState(FOOT), BedPart.FOOT, Direction.EAST);
        assertHalf(level.getBlockState(FOOT.east()), BedPart.HEAD, Direction.EAST);

        // A second level with stone where the head would go, north of the foot: the coffin must
        // not be placed, so the foot spot stays air and the one coffin stays in hand.
        ServerLevel blocked = TestGame.newLevel();
        blocked.setBlockAndUpdate(FOOT.north(), Blocks.STONE.defaultBlockState());
        ServerPlayer player = placeCoffin(blocked, Direction.NORTH);
        assertTrue(blocked.getBlockState(FOOT).isAir());
        assertEquals(1, player.getMainHandItem().getCount());
    }

    @Test
    void breakingEitherHalfRemovesBothAndDropsOneCoffin() {
        // With a south facing the head is FOOT.south(), so each half is broken once, each time in
        // a fresh level so that drops from the last round are not counted.
        for (BlockPos broken : List.of(FOOT, FOOT.south())) {
            ServerLevel level = TestGame.newLevel();
            ServerPlayer player = placeCoffin(level, Direction.SOUTH);
            ServerPlayerGameMode.destroyBlock(player, broken);
            assertTrue(level.getBlockState(FOOT).isAir() && level.getBlockState(FOOT.south()).isAir());
            List<ItemStack> drops = StreamSupport.stream(level.getAllEntities().spliterator(), false)
                    .filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList();
            // Exactly one item entity, so the half that is removed along with the broken one drops
            // nothing of its own.
            assertEquals(1, drops.size());
            assertTrue(drops.get(0).is(MMHBlocks.COFFIN.get().asItem()) && drops.get(0).getCount() == 1);
        }
    }

    /** Drawn facing north (CoffinShapes): each half is wide where it joins the other and narrow at its far end. */
    @Test
    void shapesTurnWithTheFacingAndDifferClosedOpenAndOccupied() {
        ServerLevel level = TestGame.newLevel();
        for (Direction facing : Direction.Plane.HORIZONTAL) {
            for (BedPart part : BedPart.values()) {
                BlockState closed = MMHBlocks.COFFIN.get().defaultBlockState().setValue(CoffinBlock.FACING, facing).setValue(CoffinBlock.PART, part);
                Direction far = part == BedPart.HEAD ? facing : facing.getOpposite();
                // Shape tops in pixels for closed, lid open and occupied states; the occupied head
                // is 12 high and the occupied foot only 2.
                double[] heights = {14, 11, part == BedPart.HEAD ? 12 : 2};
                BlockState[] states = {closed, closed.setValue(CoffinBlock.LID_OPEN, true), closed.setValue(CoffinBlock.OCCUPIED, true)};
                for (int i = 0; i < 3; i++) {
                    VoxelShape shape = states[i].getShape(level, FOOT);
                    String what = states[i].toString();
                    // The top is compared in block units, for example 14 / 16 = 0.875 for a closed
                    // half.
                    assertEquals(heights[i] / 16, shape.max(Direction.Axis.Y), what);
                    // Example for a north-facing head: far is NORTH and its clockwise neighbour
                    // EAST, so the north-east corner must be empty, while the south-east corner,
                    // where the head joins the foot, must be filled.
                    assertFalse(filled(shape, corner(far, far.getClockWise())), what);
                    assertTrue(filled(shape, corner(far.getOpposite(), far.getClockWise())), what);
                }
            }
        }
    }

    @Test
    void anEmptyHandClickOnTheHeadSleepsThereAndOneOnTheFootOnlyTellsWhere() {
        ServerPlayer player = coffinAtNight();
        ServerLevel level = player.serverLevel();
        BlockPos head = FOOT.north();
        // The coffin faces north, so a click on FOOT hits the foot half, which only answers with a
        // message and marks nothing occupied.
        TestGame.click(player, FOOT, Direction.UP);
        assertTrue(said(player, "You must interact with the head of the coffin to sleep."));
        assertFalse(player.isSleeping() || level.getBlockState(FOOT).getValue(CoffinBlock.OCCUPIED));

        TestGame.click(player, head, Direction.UP);
        assertTrue(said(player, "You settle into the coffin for a restful sleep..."));
        assertTrue(player.isSleeping());
        // Sleeping marks both halves occupied, and the head's block entity records who sleeps
        // there.
        assertTrue(level.getBlockState(FOOT).getValue(CoffinBlock.OCCUPIED) && level.getBlockState(head).getValue(CoffinBlock.OCCUPIED));
        assertTrue(((CoffinBlockEntity) level.getBlockEntity(head)).isSleepingPlayer(player));
        assertTrue(done(player, "sleep_like_the_dead"));
    }

    @Test
    void aSneakClickTogglesTheLidOfBothHalvesUnlessOccupied() {
        ServerLevel level = TestGame.newLevel();
        ServerPlayer player = placeCoffin(level, Direction.WEST);
        BlockPos head = FOOT.west();
        // A client level holding copies of both halves, so the block events the server sends can
        // be replayed there and the lid animation read.
        ClientLevel client = new ClientLevel();
        client.setBlock(FOOT, level.getBlockState(FOOT), 3);
        client.setBlock(head, level.getBlockState(head), 3);
        // With shift held, each click below is a sneak-click.
        player.setShiftKeyDown(true);

        toggleLid(level, player, client, head, true, ModSounds.COFFIN_OPEN.get(), "Coffin lid is now OPEN.");
        client.tick();
        // One client tick after opening, the lid is at 0.02, so it opens 0.02 a tick: 1 + 49 = 50
        // ticks reach 1.0, which is read on the foot to show both halves animate.
        assertEquals(0.02F, openness(client, head), 1e-6);
        tickClient(client, 49);
        assertEquals(1F, openness(client, FOOT), 1e-5);

        toggleLid(level, player, client, head, false, ModSounds.COFFIN_CLOSE.get(), "Coffin lid is now CLOSED.");
        tickClient(client, 20);
        // After closing, the lid still reads fully open 20 ticks later, then drops to 0 on the
        // next tick.
        assertEquals(1F, openness(client, head), 1e-5);
        client.tick();
        assertEquals(0F, openness(client, head));
        assertEquals(0F, openness(client, FOOT));

        level.setDayTime(18000);
        // A second player, standing at block (-2, 64, 1) beside the head, sleeps in the coffin so
        // that it is occupied; the first player's sneak-click is then refused and the lid stays
        // closed.
        TestGame.click(TestGame.player(level, -1.5, 64, 1.5), head, Direction.UP);
        TestGame.click(player, FOOT, Direction.UP);
        assertTrue(said(player, "The coffin is currently occupied."));
        assertFalse(level.getBlockState(head).getValue(CoffinBlock.LID_OPEN));
    }

    @Test
    void wakingFromACoffinBringsOneGhostAndOnlyOne() {
        ServerPlayer player = coffinAtNight();
        ServerLevel level = player.serverLevel();
        BlockPos head = FOOT.north();
        // A single wake can bring no ghost, so sleeping and waking repeat, up to 40 times, until
        // one appears.
        for (int tries = 0; ghosts(level).isEmpty() && tries < 40; tries++) sleepAndWake(player, head);
        assertEquals(1, ghosts(level).size());
        GhostEntity ghost = ghosts(level).get(0);
        assertFalse(ghost.isManifested());
        assertEquals(player.getUUID(), ghost.getSummonerUUID());
        BlockPos at = ghost.blockPosition();
        // The ghost stands within 8 blocks of the head in x and z and within 2 in y, in two free
        // blocks of air over a solid block.
        assertTrue(Math.abs(at.getX() - head.getX()) <= 8 && Math.abs(at.getZ() - head.getZ()) <= 8 && Math.abs(at.getY() - head.getY()) <= 2);
        assertTrue(level.getBlockState(at).isAir() && level.getBlockState(at.above()).isAir() && level.getBlockState(at.below()).isSolid());
        assertFalse(((CoffinBlockEntity) level.getBlockEntity(head)).isSleepingPlayer(player));
        assertTrue(done(player, "ghost_has_ghost"));

        // Twelve more sleeps still leave exactly one ghost for this player.
        for (int i = 0; i < 12; i++) sleepAndWake(player, head);
        assertEquals(1, ghosts(level).size());
    }

    @Test
    void noGhostComesWithGhostSpawnOff() {
        ServerPlayer player = coffinAtNight();
        ServerLevel level = player.serverLevel();
        try {
            TestGame.setConfig("ghost_spawn", false);
            for (int i = 0; i < 12; i++) sleepAndWake(player, FOOT.north());
            assertTrue(ghosts(level).isEmpty());
        } finally {
            // Resets the setting even when an assertion fails, so the other tests still run with
            // ghosts on.
            TestGame.setConfig("ghost_spawn", true);
        }
    }

    /** A stone floor, a player behind the spot facing the given way, and a coffin placed by that player's click on the floor. */
    private static ServerPlayer placeCoffin(ServerLevel level, Direction facing) {
        // A 19 by 19 floor of stone at y 63, wide enough that every spot within 8 blocks of a head
        // next to FOOT lies over stone.
        for (int x = -9; x <= 9; x++) {
            for (int z = -9; z <= 9; z++) level.setBlockAndUpdate(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState());
        }
        // The player stands at the bottom centre of the block behind FOOT, and the yaw from toYRot
        // makes the coffin take the given facing.
        Vec3 at = Vec3.atBottomCenterOf(FOOT.relative(facing.getOpposite()));
        ServerPlayer player = TestGame.player(level, at.x, at.y, at.z);
        player.setYRot(facing.toYRot());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(MMHBlocks.COFFIN.get()));
        // Clicking the top face of the floor block below FOOT places the coffin at FOOT.
        TestGame.click(player, FOOT.below(), Direction.UP);
        return player;
    }

    /** A fresh level at night with a coffin placed facing north (its head at FOOT.north()); its placer. */
    private static ServerPlayer coffinAtNight() {
        ServerLevel level = TestGame.newLevel();
        // Day time 18000 is midnight, a time at which beds can be slept in.
        level.setDayTime(18000);
        return placeCoffin(level, Direction.NORTH);
    }

    private static void assertHalf(BlockState state, BedPart part, Direction facing) {
        assertEquals(part, state.getValue(CoffinBlock.PART));
        assertEquals(facing, state.getValue(CoffinBlock.FACING));
        assertFalse(state.getValue(CoffinBlock.LID_OPEN) || state.getValue(CoffinBlock.OCCUPIED));
    }

    /** A sneak-click on the foot; the block events it sent are then played on the client, as the game sends them there. */
    private static void toggleLid(ServerLevel level, ServerPlayer player, ClientLevel client, BlockPos head, boolean open, SoundEvent sound, String message) {
        // Cleared first, so that only this click's events are compared below.
        level.blockEvents.clear();
        TestGame.click(player, FOOT, Direction.UP);
        assertEquals(open, level.getBlockState(head).getValue(CoffinBlock.LID_OPEN));
        assertEquals(open, level.getBlockState(FOOT).getValue(CoffinBlock.LID_OPEN));
        assertEquals(sound, level.sounds.get(level.sounds.size() - 1).sound());
        assertTrue(said(player, message));
        Block coffin = MMHBlocks.COFFIN.get();
        // Exactly two events, head first and then foot, each with id 1 and a parameter of 1 for
        // opening or 0 for closing.
        assertEquals(List.of(new BlockEventData(head, coffin, 1, open ? 1 : 0), new BlockEventData(FOOT, coffin, 1, open ? 1 : 0)), level.blockEvents);
        level.blockEvents.forEach(e -> client.blockEvent(e.pos(), e.block(), e.paramA(), e.paramB()));
    }

    private static void tickClient(ClientLevel client, int ticks) {
        for (int i = 0; i < ticks; i++) client.tick();
    }

    private static float openness(ClientLevel client, BlockPos pos) {
        // A partial tick of 1 reads the value at the end of the last client tick.
        return ((CoffinBlockEntity) client.getBlockEntity(pos)).getOpenNess(1F);
    }

    private static void sleepAndWake(ServerPlayer player, BlockPos head) {
        TestGame.click(player, head, Direction.UP);
        assertTrue(player.isSleeping());
        // Wakes the player after each sleep; the waking is when a ghost can appear.
        player.stopSleepInBed(false, true);
    }

    private static List<GhostEntity> ghosts(ServerLevel level) {
        return StreamSupport.stream(level.getAllEntities().spliterator(), false).filter(e -> e instanceof GhostEntity).map(e -> (GhostEntity) e).toList();
    }

    /** The point half a pixel in from the block's corner between the two sides, one pixel up. */
    private static Vec3 corner(Direction a, Direction b) {
        // 7.5 / 16 = 0.46875, so corner(NORTH, EAST) gives the point (0.96875, 0.0625, 0.03125).
        double in = 7.5 / 16;
        return new Vec3(0.5 + (a.getStepX() + b.getStepX()) * in, 1 / 16.0, 0.5 + (a.getStepZ() + b.getStepZ()) * in);
    }

    private static boolean filled(VoxelShape shape, Vec3 point) {
        // Tests the point against each box of the shape in turn.
        return shape.toAabbs().stream().anyMatch(box -> box.contains(point));
    }

    private static boolean said(ServerPlayer player, String message) {
        // True when the text of any message the player has received equals the given text exactly.
        return player.messages.stream().map(Component::getString).anyMatch(message::equals);
    }

    private static boolean done(ServerPlayer player, String advancement) {
        // Looks up the advancement by its happyhallows id and tells whether this player has
        // completed it.
        return player.getAdvancements().getOrStartProgress(player.server.getAdvancements().get(HappyHallows.prefix(advancement))).isDone();
    }
}
