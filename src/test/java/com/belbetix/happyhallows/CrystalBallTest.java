/*
 * Drives a crystal ball block through a test world and checks what players see. Each test builds a
 * level with ballLevel, which places the ball and ticks once, then clicks the ball as a player and
 * advances ticks through TestGame. It then reads the block's state properties, the player's chat
 * messages and the level's recorded sounds, particles and entities. The day time picks the case: a
 * day lasts 24000 ticks, night starts at 13000, and the day's place in the eight-day moon cycle
 * decides whether summoning or ghost manifestation applies.
 */
package com.belbetix.happyhallows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.happyhallows.block.ball.CrystalBallBlock;
import com.belbetix.happyhallows.entity.GhostEntity;
import com.belbetix.happyhallows.init.MMHBlocks;
import com.belbetix.happyhallows.init.MMHEntities;
import com.belbetix.happyhallows.init.ModSounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class CrystalBallTest {
    /**
     * The ball sits at the origin column on y 64, and players and ghosts are placed along x
     * relative to it.
     */
    private static final BlockPos BALL = new BlockPos(0, 64, 0);
    /**
     * One full day in ticks, so tests pick nights as n * DAY + 14000.
     */
    private static final long DAY = 24000L;
    private static final String PROMPT = "The Spirits are listening";

    @Test
    void aQuestionIsAnsweredAfterEightSeconds() {
        // Day time 1000 is daytime, so neither the night glow nor summoning nor manifestation
        // applies.
        ServerLevel level = ballLevel(1000);
        ServerPlayer player = TestGame.player(level, 2, 64, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
        TestGame.click(player, BALL, Direction.UP);
        assertTrue(last(player).contains(PROMPT));
        assertTrue(state(level).getValue(CrystalBallBlock.IS_WAITING));
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == ModSounds.WHISPERS.get()));

        // A second click while waiting only gets a Patience reply and does not restart the wait,
        // so the answer still lands 160 ticks after the first click.
        TestGame.click(player, BALL, Direction.UP);
        assertTrue(last(player).startsWith("Patience"));
        // After 159 ticks there are still only the prompt and the Patience reply; the 160th tick,
        // eight seconds at 20 ticks a second, brings the answer.
        TestGame.tick(level, 159);
        assertEquals(2, player.messages.size());
        TestGame.tick(level, 1);
        assertFalse(state(level).getValue(CrystalBallBlock.IS_WAITING));
        String answer = last(player);
        // The answer is random: a spoken answer comes with villager or ominous particles, and any
        // other answer drops an item instead.
        if (answer.startsWith("A voice speaks from the Crystal Ball: ")) {
            assertTrue(level.particles.stream().anyMatch(p -> p.particle() == ParticleTypes.HAPPY_VILLAGER
                    || p.particle() == ParticleTypes.ANGRY_VILLAGER || p.particle() == ParticleTypes.OMINOUS_SPAWNING), answer);
        } else {
            ItemEntity drop = level.getEntitiesOfClass(ItemEntity.class, new AABB(BALL).inflate(2)).get(0);
            // The drop appears at y 65.2, which is 1.2 above the base of the ball at y 64.
            assertEquals(65.2, drop.getY(), 1e-9, answer);
        }
    }

    @Test
    void anAskerWhoLeftGetsNoAnswerAndTheWaitEnds() {
        ServerLevel level = ballLevel(1000);
        ServerPlayer player = TestGame.player(level, 2, 64, 0);
        TestGame.click(player, BALL, Direction.UP);
        // The asker is removed before the answer is due, so the wait must end without sending
        // anything more.
        player.remove(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        TestGame.tick(level, 160);
        // Only the prompt was ever sent.
        assertEquals(1, player.messages.size());
        assertFalse(state(level).getValue(CrystalBallBlock.IS_WAITING));
    }

    @Test
    void anOfferingOnASummoningNightSummonsOncePerCycle() {
        // Day 4 at 14000 is a summoning night, and so is day 12 below, which is eight days later
        // and at the same moon phase.
        ServerLevel level = ballLevel(4 * DAY + 14000);
        ServerPlayer player = TestGame.player(level, 2, 64, 0);
        // Two cookies, so the test can see that exactly one is taken as the offering.
        player.getInventory().add(new ItemStack(Items.COOKIE, 2));
        assertEquals("The sound of melodic, tinkling laughter erupts from the Crystal Ball, as a new companion appears.", ask(level, player));
        Allay allay = level.getEntitiesOfClass(Allay.class, new AABB(BALL).inflate(2)).get(0);
        // The allay appears centred on the block above the ball, at x 0.5 and y 65.
        assertEquals(0.5, allay.getX());
        assertEquals(65.0, allay.getY());
        assertEquals(1, player.getInventory().items.get(0).getCount());
        assertTrue(state(level).getValue(CrystalBallBlock.HAS_SUMMONED_THIS_CYCLE));

        // A second offering in the same cycle is refused and leaves the remaining cookie alone.
        assertEquals("The spirits' summoning power has been exhausted for this moon cycle.", ask(level, player));
        assertEquals(1, player.getInventory().items.get(0).getCount());

        // Moving to day 12 starts a new cycle, and one tick lets the block clear
        // HAS_SUMMONED_THIS_CYCLE.
        level.setDayTime(12 * DAY + 14000);
        // A bone replaces the cookie as the offering, and it summons a skeleton holding a bow
        // instead of an allay.
        player.getInventory().items.set(0, new ItemStack(Items.BONE));
        TestGame.tick(level, 1);
        assertFalse(state(level).getValue(CrystalBallBlock.HAS_SUMMONED_THIS_CYCLE));
        assertTrue(ask(level, player).contains("skeletal warrior"));
        Skeleton skeleton = level.getEntitiesOfClass(Skeleton.class, new AABB(BALL).inflate(2)).get(0);
        assertTrue(skeleton.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.BOW));
        assertTrue(player.getInventory().items.get(0).isEmpty());
    }

    @Test
    void anOfferingOutsideASummoningNightOrWithSummoningOffIsRefused() {
        // Day 5 is not a summoning night, so the cookie is noticed but refused.
        ServerLevel level = ballLevel(5 * DAY + 14000);
        ServerPlayer player = TestGame.player(level, 2, 64, 0);
        player.getInventory().add(new ItemStack(Items.COOKIE));
        assertEquals("The spirits sense that you carry an offering, yet it holds no power under this moon.", ask(level, player));
        level.setDayTime(4 * DAY + 14000);
        // With summoning turned off, even a summoning night gives the interference reply; the
        // finally block restores the setting because the config outlives this test.
        TestGame.setConfig("crystal_ball_can_summon", false);
        try {
            assertEquals("Outside forces have interfered, and the Spirits cannot reach the realm.", ask(level, player));
        } finally {
            TestGame.setConfig("crystal_ball_can_summon", true);
        }
        // Neither refusal took the cookie or marked the cycle as used.
        assertEquals(1, player.getInventory().items.get(0).getCount());
        assertFalse(state(level).getValue(CrystalBallBlock.HAS_SUMMONED_THIS_CYCLE));
    }

    @Test
    void theBallGlowsAtNightAndPulsesWithCluesOnASummoningNight() {
        ServerLevel level = ballLevel(1000);
        assertFalse(state(level).getValue(CrystalBallBlock.IS_GLOWING));
        assertEquals(0, state(level).getValue(CrystalBallBlock.LIGHT_LEVEL));
        // Day time 13000 starts the night; after one tick the block glows and emits light 3 on an
        // ordinary night.
        level.setDayTime(13000);
        TestGame.tick(level, 1);
        assertTrue(state(level).getValue(CrystalBallBlock.IS_GLOWING));
        assertEquals(3, state(level).getBlock().getLightEmission(state(level), level, BALL));
        assertFalse(state(level).getValue(CrystalBallBlock.IS_SPECIAL_NIGHT));

        // Past 23000 the night is over and the light goes out.
        level.setDayTime(23001);
        TestGame.tick(level, 1);
        assertEquals(0, state(level).getValue(CrystalBallBlock.LIGHT_LEVEL));

        // Seeding the level random makes the timing of the clues repeat from run to run.
        level.random.setSeed(5);
        // The near player is about 56.6 blocks from the ball and the far one 70 blocks, so the
        // reach of the clues lies between those distances.
        ServerPlayer near = TestGame.player(level, 40, 64, 40);
        ServerPlayer far = TestGame.player(level, 70, 64, 0);
        // This is one tick before night on day 4; 10002 ticks later the time is 23001, just past
        // the night's end.
        level.setDayTime(4 * DAY + 12999);
        List<Integer> lights = new ArrayList<>();
        List<Integer> clues = new ArrayList<>();
        for (int t = 1; t <= 10002; t++) {
            TestGame.tick(level, 1);
            int light = state(level).getValue(CrystalBallBlock.LIGHT_LEVEL);
            // Records each change of light level, up to nine changes and starting from 0, which
            // captures one pulse rising and falling.
            if (lights.size() < 9 && light != (lights.isEmpty() ? 0 : lights.get(lights.size() - 1))) lights.add(light);
            // The first message, at tick 200, announces the night, and every later message is a
            // clue recorded by the tick on which it arrived.
            if (near.messages.size() > clues.size() + 1) clues.add(t);
            if (t == 199) assertEquals(0, near.messages.size());
            if (t == 200) assertTrue(last(near).startsWith("As night falls and the moon rises"));
            if (t == 1) assertTrue(state(level).getValue(CrystalBallBlock.IS_SPECIAL_NIGHT));
        }
        assertFalse(state(level).getValue(CrystalBallBlock.IS_SPECIAL_NIGHT));
        assertEquals(0, state(level).getValue(CrystalBallBlock.LIGHT_LEVEL));
        assertEquals(List.of(1, 2, 3, 4, 5, 4, 3, 2, 1), lights);
        assertTrue(clues.size() >= 3, clues.toString());
        // Gaps run from the announcement at tick 200 to the first clue, then from clue to clue;
        // each must be 600 to 3200 ticks, or 30 to 160 seconds.
        for (int i = 0, from = 200; i < clues.size(); from = clues.get(i++)) {
            int gap = clues.get(i) - from;
            assertTrue(gap >= 600 && gap <= 3200, clues.toString());
        }
        assertTrue(far.messages.isEmpty());
    }

    @Test
    void aClickOnAFullMoonNightManifestsANearbyGhost() {
        // Day 8 is a multiple of eight, the phase vanilla reports as full moon.
        ServerLevel level = ballLevel(8 * DAY + 14000);
        // Ghosts stand 20 and 5 blocks along x, and only the one at 5 is close enough to the ball
        // to manifest.
        GhostEntity farGhost = ghost(level, 20);
        GhostEntity ghost = ghost(level, 5);
        ServerPlayer player = TestGame.player(level, 2, 64, 0);
        TestGame.click(player, BALL, Direction.UP);
        assertTrue(ghost.isManifested());
        assertFalse(farGhost.isManifested());
        assertTrue(last(player).endsWith("Something has broken free of the veil this night!"));
        // Manifesting answers the click at once, so no wait is started.
        assertFalse(state(level).getValue(CrystalBallBlock.IS_WAITING));
        var advancement = TestGame.server().getAdvancements().get(HappyHallows.prefix("manifest_ghost"));
        assertTrue(player.getAdvancements().getOrStartProgress(advancement).isDone());

        // With the ghost already manifested, the next click falls through to an ordinary question.
        TestGame.click(player, BALL, Direction.UP);
        assertTrue(last(player).contains(PROMPT));
    }

    @Test
    void aGhostIsNotManifestedOnAnotherNight() {
        // Day 9 is a night, but it is not the full moon phase.
        ServerLevel level = ballLevel(9 * DAY + 14000);
        GhostEntity ghost = ghost(level, 5);
        ServerPlayer player = TestGame.player(level, 2, 64, 0);
        TestGame.click(player, BALL, Direction.UP);
        assertFalse(ghost.isManifested());
        assertTrue(last(player).contains(PROMPT));
    }

    /** A level at the given day time holding a crystal ball that has ticked once. */
    private static ServerLevel ballLevel(long dayTime) {
        ServerLevel level = TestGame.newLevel();
        level.setDayTime(dayTime);
        level.setBlockAndUpdate(BALL, MMHBlocks.CRYSTAL_BALL.get().defaultBlockState());
        // The tick lets the block set its glow and special-night properties for the chosen day
        // time before any test reads them.
        TestGame.tick(level, 1);
        return level;
    }

    /** Asks with an empty hand and returns the answer 160 ticks later. */
    private static String ask(ServerLevel level, ServerPlayer player) {
        TestGame.click(player, BALL, Direction.UP);
        // 160 ticks is the full wait for an answer, so the last message is the answer itself.
        TestGame.tick(level, 160);
        return last(player);
    }

    private static GhostEntity ghost(ServerLevel level, double x) {
        GhostEntity ghost = MMHEntities.GHOST_ENTITY.get().create(level);
        ghost.setPos(x, 64, 0);
        level.addFreshEntity(ghost);
        return ghost;
    }

    private static BlockState state(ServerLevel level) {
        return level.getBlockState(BALL);
    }

    private static String last(ServerPlayer player) {
        List<Component> messages = player.messages;
        // getString flattens the chat component to plain text so it can be compared with strings.
        return messages.get(messages.size() - 1).getString();
    }
}
