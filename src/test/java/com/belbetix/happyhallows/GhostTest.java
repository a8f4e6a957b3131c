/*
 * Exercises the ghost entity's behaviour in test worlds by placing a ghost, ticking the level with
 * until and watching positions, block states, running goals, sounds and inventories. The ghost
 * helper seeds each ghost's random and may bind a summoner; with a summoner the ghost follows,
 * defends the summoner and brings trinkets, and without one it works blocks near AT or wanders.
 * For the cottagecomforts compat, registerCottageComforts registers a shutter, a rocking chair and
 * a seat entity under that mod's ids, and each test marks the mod present in ModList only inside a
 * try whose finally removes it again. Timings are asserted as the tick counts until returns.
 */
package com.belbetix.happyhallows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.DOOR_HINGE;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.OPEN;

import com.belbetix.happyhallows.block.bed.CoffinBlock;
import com.belbetix.happyhallows.entity.GhostEntity;
import com.belbetix.happyhallows.entity.goal.GhostDefendPlayerGoal;
import com.belbetix.happyhallows.entity.goal.GhostFollowPlayerGoal;
import com.belbetix.happyhallows.entity.goal.GhostWanderGoal;
import com.belbetix.happyhallows.init.MMHBlocks;
import com.belbetix.happyhallows.init.MMHEntities;
import com.belbetix.happyhallows.init.ModSounds;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;

import org.junit.jupiter.api.Test;

class GhostTest {
    /**
     * The target block for doors, containers, coffins, chairs and candles, five blocks along x
     * from ghosts that mostly start at the origin.
     */
    private static final BlockPos AT = new BlockPos(5, 64, 0);
    /**
     * Set once by registerCottageComforts and shared by every test that needs the compat parts.
     */
    private static Block shutter;
    private static Block chair;
    private static EntityType<Prop> seat;

    @Test
    void followsAFarSummonerToThePointInFrontOfThemAndStopsNear() {
        ServerLevel level = TestGame.newLevel();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        GhostEntity ghost = ghost(level, 20, 64.5, 2.5, player);
        ghost.setManifested(true);
        // The ghost starts at x 20 and moves a block a tick, so after 15 ticks it is at x 5; the
        // squared distance to the player is 25 + 0.25 + 6.25 = 31.5, within 36, while at x 6 it
        // would be 42.5.
        assertEquals(15, until(level, () -> ghost.distanceToSqr(player) <= 36, 30));
        // A block a tick straight along z = 2.5 (2.5 blocks in front of a player looking south).
        assertEquals(new Vec3(5, 64.5, 2.5), ghost.position());
        // On the next tick, being within range ends the follow goal and zeroes the ghost's motion.
        TestGame.tick(level, 1);
        assertFalse(running(ghost, GhostFollowPlayerGoal.class));
        assertEquals(Vec3.ZERO, ghost.getDeltaMovement());
    }

    @Test
    void whenTheSummonerIsHurtTheGhostShrieksEnemiesAwayAndTakesItsPlaceBesideThem() {
        ServerLevel level = TestGame.newLevel();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        GhostEntity ghost = ghost(level, 3, 64, 3, player);
        ghost.setManifested(true);
        // These zombies stand 4, 5 and 6 blocks from the player, while the far one stands 10
        // blocks away, outside the reach of the shriek.
        List<Zombie> near = List.of(zombie(level, 4, 0), zombie(level, 0, -5), zombie(level, -6, 0));
        Zombie far = zombie(level, 10, 0);
        // One tick lets the new entities settle before the harm, so the defend goal reacts to the
        // hurt rather than to the spawn.
        TestGame.tick(level, 1);
        // Dropping health below full is what counts as the summoner being hurt.
        player.setHealth(15);
        until(level, () -> running(ghost, GhostDefendPlayerGoal.class), 2);
        // Only some zombies need to be slowed, but each slowed one must come with exactly one
        // whispers sound.
        long slowed = near.stream().filter(z -> z.hasEffect(MobEffects.MOVEMENT_SLOWDOWN)).count();
        assertTrue(slowed > 0);
        assertEquals(slowed, level.sounds.stream().filter(s -> s.sound() == ModSounds.WHISPERS.get()).count());
        for (Zombie zombie : near) {
            Vec3 away = zombie.position().subtract(player.position());
            // The dot product of the zombie's horizontal motion with its offset from the player
            // must exceed 1, so the push points away from the player.
            assertTrue(zombie.getDeltaMovement().x * away.x + zombie.getDeltaMovement().z * away.z > 1, "pushed away");
        }
        assertEquals(Vec3.ZERO, far.getDeltaMovement());
        assertFalse(far.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        TestGame.tick(level, 20);
        // After 20 more ticks the ghost must be within 0.75 blocks of its spot beside the player.
        assertTrue(ghost.position().distanceToSqr(new Vec3(-1.75, 64.5, -2)) <= 0.75 * 0.75, ghost.position().toString());
    }

    @Test
    void onceADayTheGhostBringsATrinketFromAGravestoneToItsSummoner() {
        ServerLevel level = TestGame.newLevel();
        // Day 3 at time zero, so the ghost's trinket day is expected to read 3.
        level.setDayTime(3 * 24000L);
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        GhostEntity ghost = ghost(level, 0, 64, 3, player);
        BlockPos grave = new BlockPos(10, 64, 3);
        level.setBlockAndUpdate(grave, MMHBlocks.GRAVESTONE_CROSS.get().defaultBlockState());
        // Stone under the block north of the grave gives the ghost a floor there, and it fetches
        // the trinket within 2 blocks of that spot.
        level.setBlockAndUpdate(grave.north().below(), Blocks.STONE.defaultBlockState());
        until(level, ghost::isHoldingTrinket, 20);
        assertTrue(ghost.distanceToSqr(Vec3.atBottomCenterOf(grave.north())) <= 4);
        Item trinket = ghost.getHeldTrinket().getItem();
        assertTrue(List.of(Items.GOLD_INGOT, Items.IRON_INGOT, Items.REDSTONE).contains(trinket));
        until(level, () -> !ghost.isHoldingTrinket(), 20);
        // With room in the inventory, the trinket goes straight into it.
        assertTrue(player.getInventory().contains(new ItemStack(trinket)));
        assertEquals(3, ghost.getLastTrinketDay());

        ghost.setPos(0, 64, 3);
        // Putting the ghost back and ticking on the same day shows no second trinket is fetched.
        TestGame.tick(level, 5);
        assertFalse(ghost.isHoldingTrinket(), "one a day");
        level.setDayTime(4 * 24000L);
        // Filling every slot with a bow leaves no room, so the next trinket must drop as an item
        // entity beside the player, and it must be the only one there.
        player.getInventory().items.replaceAll(s -> new ItemStack(Items.BOW));
        until(level, ghost::isHoldingTrinket, 20);
        Item second = ghost.getHeldTrinket().getItem();
        until(level, () -> !ghost.isHoldingTrinket(), 20);
        assertEquals(List.of(second), level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(1)).stream().map(e -> e.getItem().getItem()).toList());
        assertEquals(4, ghost.getLastTrinketDay());
    }

    @Test
    void theGhostOpensADoorForTenTicksClosesItAndRestsAndTogglesAWholeShutterColumn() {
        ServerLevel level = TestGame.newLevel();
        BlockState door = Blocks.OAK_DOOR.defaultBlockState();
        level.setBlockAndUpdate(AT, door);
        level.setBlockAndUpdate(AT.above(), door.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER));
        GhostEntity ghost = ghost(level, 0, 64, 0, null);
        // The ghost has no summoner, so it turns to nearby blocks, here the door at AT.
        until(level, () -> is(level, AT, OPEN), 20);
        assertTrue(is(level, AT.above(), OPEN));
        assertEquals(GhostEntity.GhostInteraction.DOOR, ghost.getCurrentInteraction());
        // The door stays open for 10 ticks and both halves close together.
        assertEquals(10, until(level, () -> !is(level, AT, OPEN), 20));
        assertFalse(is(level, AT.above(), OPEN));
        assertEquals(41, until(level, () -> is(level, AT, OPEN), 60), "40 ticks of rest, then it picks the door again");

        ServerLevel shutters = TestGame.newLevel();
        // Registers the fake compat blocks; nothing with the cottagecomforts ids can be placed
        // before this.
        registerCottageComforts();
        // A column of three closed shutters, one above another.
        for (int y = 0; y < 3; y++) shutters.setBlockAndUpdate(AT.above(y), shutter.defaultBlockState().setValue(OPEN, false).setValue(DOOR_HINGE, DoorHingeSide.RIGHT));
        BooleanSupplier columnOpen = () -> is(shutters, AT, OPEN) && is(shutters, AT.above(1), OPEN) && is(shutters, AT.above(2), OPEN);
        BooleanSupplier columnShut = () -> !is(shutters, AT, OPEN) && !is(shutters, AT.above(1), OPEN) && !is(shutters, AT.above(2), OPEN);
        GhostEntity other = ghost(shutters, 0, 65, 0, null);
        // Three ticks without the mod present give the ghost time to pick a block, yet it must
        // leave the shutters alone.
        TestGame.tick(shutters, 3);
        assertEquals(GhostEntity.GhostInteraction.NONE, other.getCurrentInteraction(), "not a shutter while the mod is absent");
        ModList.get().add("cottagecomforts");
        try {
            // Any shutter the ghost works opens and then shuts the whole column of three.
            until(shutters, columnOpen, 20);
            until(shutters, columnShut, 20);
        } finally {
            ModList.get().remove("cottagecomforts");
        }
    }

    @Test
    void theGhostOpensEachKindOfContainerForFortyTicksAndClosesIt() {
        for (Block block : List.of(Blocks.CHEST, Blocks.ENDER_CHEST, Blocks.BARREL, Blocks.SHULKER_BOX)) {
            ServerLevel level = TestGame.newLevel();
            level.setBlockAndUpdate(AT, block.defaultBlockState());
            Object blockEntity = level.getBlockEntity(AT);
            ghost(level, 0, 64, 0, null);
            BooleanSupplier open = block == Blocks.BARREL ? () -> is(level, AT, OPEN)
                    : () -> !level.blockEvents.isEmpty() && level.blockEvents.get(level.blockEvents.size() - 1).paramB() == 1;
            until(level, open, 20);
            assertEquals(40, until(level, () -> !open.getAsBoolean(), 50), block.toString());
            // The same block entity must remain, so opening and closing never replaces it.
            assertSame(blockEntity, level.getBlockEntity(AT));
        }
    }

    @Test
    void theGhostOpensAClosedCoffinOnBothHalvesForFortyTicks() {
        ServerLevel level = TestGame.newLevel();
        BlockState coffin = MMHBlocks.COFFIN.get().defaultBlockState().setValue(CoffinBlock.FACING, Direction.EAST);
        // A two-part coffin facing east, with the foot at AT and the head one block east.
        level.setBlockAndUpdate(AT, coffin.setValue(CoffinBlock.PART, BedPart.FOOT));
        level.setBlockAndUpdate(AT.east(), coffin.setValue(CoffinBlock.PART, BedPart.HEAD));
        ghost(level, 0, 64, 0, null);
        // Both halves must open and close together, with the mod's open and close sounds.
        until(level, () -> is(level, AT.east(), CoffinBlock.LID_OPEN), 20);
        assertTrue(is(level, AT, CoffinBlock.LID_OPEN));
        assertEquals(ModSounds.COFFIN_OPEN.get(), lastSound(level));
        assertEquals(40, until(level, () -> !is(level, AT.east(), CoffinBlock.LID_OPEN), 50));
        assertFalse(is(level, AT, CoffinBlock.LID_OPEN));
        assertEquals(ModSounds.COFFIN_CLOSE.get(), lastSound(level));
    }

    @Test
    void theGhostRidesARockingSeatFacingTheChairsWayThenGetsOffInFront() {
        ServerLevel level = TestGame.newLevel();
        registerCottageComforts();
        // A chair facing west, whose front is the block west of AT.
        level.setBlockAndUpdate(AT, chair.defaultBlockState().setValue(HORIZONTAL_FACING, Direction.WEST));
        GhostEntity ghost = ghost(level, 0, 64, 0, null);
        TestGame.tick(level, 3);
        assertFalse(ghost.isPassenger(), "no chair while the mod is absent");
        ModList.get().add("cottagecomforts");
        try {
            until(level, ghost::isPassenger, 20);
            Entity ride = ghost.getVehicle();
            assertSame(seat, ride.getType());
            // The seat sits at the chair's block centre, half a block up.
            assertEquals(new Vec3(5.5, 64.5, 0.5), ride.position());
            assertEquals(Direction.WEST.toYRot(), ghost.getYRot());
            // The ghost rides for 200 ticks, then stands on the block in front of the chair, and
            // the seat entity is removed.
            assertEquals(200, until(level, () -> !ghost.isPassenger(), 210), "seated for SIT_TIME");
            assertEquals(Vec3.atBottomCenterOf(AT.west()), ghost.position());
            assertTrue(ride.isRemoved());
        } finally {
            ModList.get().remove("cottagecomforts");
        }
    }

    @Test
    void theGhostSnuffsEachKindOfCandleAndRelightsIt100TicksLater() {
        for (Block block : List.of(Blocks.CANDLE, MMHBlocks.CANDELABRA_RED.get(), MMHBlocks.SKULL_CANDLE.get())) {
            ServerLevel level = TestGame.newLevel();
            // A lit state of each candle kind; after 100 ticks the block must return to this exact
            // state, with all other properties unchanged.
            BlockState lit = block.defaultBlockState().setValue(LIT, true);
            level.setBlockAndUpdate(AT, lit);
            ghost(level, 0, 64, 0, null);
            until(level, () -> !is(level, AT, LIT), 20);
            assertEquals(SoundEvents.CANDLE_EXTINGUISH, lastSound(level));
            assertEquals(100, until(level, () -> level.getBlockState(AT) == lit, 110), block.toString());
        }
    }

    @Test
    void anIdleGhostFliesToRandomSpotsWithin24Blocks() {
        ServerLevel level = TestGame.newLevel();
        // Starts the ghost at the world's lowest build height, with no summoner and nothing nearby
        // to work.
        GhostEntity ghost = ghost(level, 0.5, level.getMinBuildHeight(), 0.5, null);
        Set<Vec3> spots = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            BlockPos from = ghost.blockPosition();
            // Each cycle waits for a wander to start and then to end, taking at most 130 ticks for
            // each.
            until(level, () -> running(ghost, GhostWanderGoal.class), 130);
            until(level, () -> !running(ghost, GhostWanderGoal.class), 130);
            Vec3 spot = ghost.position();
            // Each stop lies within 24 blocks of the start block's centre along x and along z.
            assertTrue(Math.abs(spot.x - from.getX() - 0.5) <= 24 && Math.abs(spot.z - from.getZ() - 0.5) <= 24, spot.toString());
            spots.add(spot);
        }
        // Three distinct stops show the target is picked at random each time.
        assertEquals(3, spots.size());
    }

    @Test
    void theSummonersBlowsAndArrowsSpareItItsStateIsSavedAndItsRemovalTakesHasGhost() {
        ServerLevel level = TestGame.newLevel();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        GhostEntity ghost = ghost(level, 2, 64, 0, player);
        assertEquals(18, ghost.getHealth());
        assertEquals(0.6, ghost.getAttributeValue(Attributes.MOVEMENT_SPEED));
        // The summoner's own blows and arrows deal no damage, so hurt returns false; the arrow is
        // a bare entity with the summoner as its owner.
        assertFalse(ghost.hurt(ghost.damageSources().playerAttack(player), 5));
        assertFalse(ghost.hurt(ghost.damageSources().source(DamageTypes.ARROW, EntityType.Builder.of(Prop::new, MobCategory.MISC).build("arrow").create(level), player), 5));
        // A second player's blow does count, taking 5 from 18 to leave 13.
        assertTrue(ghost.hurt(ghost.damageSources().playerAttack(TestGame.player(level, 0, 64, 4)), 5));
        assertEquals(13, ghost.getHealth());

        ghost.setManifested(true);
        ghost.setHeldTrinket(new ItemStack(Items.REDSTONE));
        ghost.setLastTrinketDay(7);
        GhostEntity loaded = MMHEntities.GHOST_ENTITY.get().create(level);
        // A save and load round trip must carry over the manifested flag, the summoner, the held
        // trinket and the last trinket day.
        loaded.load(ghost.saveWithoutId(new CompoundTag()));
        assertTrue(loaded.isManifested());
        assertEquals(player.getUUID(), loaded.getSummonerUUID());
        assertEquals(Items.REDSTONE, loaded.getHeldTrinket().getItem());
        assertEquals(7, loaded.getLastTrinketDay());

        AdvancementHolder hasGhost = TestGame.server().getAdvancements().get(HappyHallows.prefix("ghost_has_ghost"));
        player.getAdvancements().award(hasGhost, "has_ghost");
        // Removing the ghost must revoke the summoner's ghost_has_ghost advancement.
        ghost.discard();
        assertFalse(player.getAdvancements().getOrStartProgress(hasGhost).isDone());
    }

    /** A ghost with a seeded random, so a run repeats. */
    private static GhostEntity ghost(ServerLevel level, double x, double y, double z, ServerPlayer summoner) {
        GhostEntity ghost = MMHEntities.GHOST_ENTITY.get().create(level);
        // Seeding happens before the ghost is added to the level, so its first goal choices
        // already follow the seed.
        ghost.getRandom().setSeed(7);
        ghost.setPos(x, y, z);
        // With a null summoner the ghost has no owner and works blocks or wanders instead of
        // following.
        if (summoner != null) ghost.setSummonerUUID(summoner.getUUID());
        level.addFreshEntity(ghost);
        return ghost;
    }

    private static Zombie zombie(ServerLevel level, double x, double z) {
        Zombie zombie = EntityType.ZOMBIE.create(level);
        zombie.setPos(x, 64, z);
        level.addFreshEntity(zombie);
        return zombie;
    }

    /** Ticks until the condition holds and gives the number of ticks it took. */
    private static int until(ServerLevel level, BooleanSupplier condition, int max) {
        // The condition is checked after each tick, so the lowest count returned is 1, even when
        // it already held before the first tick.
        for (int ticks = 1; ticks <= max; ticks++) {
            level.tick();
            if (condition.getAsBoolean()) return ticks;
        }
        return fail("not within " + max + " ticks");
    }

    private static boolean running(GhostEntity ghost, Class<? extends Goal> goal) {
        // Looks at the goals currently running on the ghost, not those it could run.
        return ghost.getGoalSelector().getRunningGoals().anyMatch(g -> goal.isInstance(g.getGoal()));
    }

    private static boolean is(ServerLevel level, BlockPos pos, Property<Boolean> property) {
        return level.getBlockState(pos).getValue(property);
    }

    private static SoundEvent lastSound(ServerLevel level) {
        return level.sounds.get(level.sounds.size() - 1).sound();
    }

    /** The cottagecomforts parts the compat looks up by id: a shutter, a rocking chair and the seat entity. */
    private static synchronized void registerCottageComforts() {
        // The test game is set up before any parts are registered.
        TestGame.server();
        // seat is assigned last, so a non-null seat means all three parts are already registered,
        // and repeated calls do nothing.
        if (seat != null) return;
        shutter = block("oak_single_shutter", OPEN, DOOR_HINGE);
        chair = block("oak_rocking_chair", HORIZONTAL_FACING);
        seat = Registry.register(BuiltInRegistries.ENTITY_TYPE, cc("rocking_seat"), EntityType.Builder.of(Prop::new, MobCategory.MISC).sized(0.5F, 0.5F).build("rocking_seat"));
    }

    private static Block block(String path, Property<?>... props) {
        // An anonymous block whose state holds exactly the properties given, so setValue on those
        // properties works in the tests.
        return Registry.register(BuiltInRegistries.BLOCK, cc(path), new Block(BlockBehaviour.Properties.of()) {
            @Override
            protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
                builder.add(props);
            }
        });
    }

    private static ResourceLocation cc(String path) {
        return ResourceLocation.fromNamespaceAndPath("cottagecomforts", path);
    }

    /** A plain entity: the rocking seat, or an arrow in flight. */
    private static class Prop extends Entity {
        Prop(EntityType<?> type, net.minecraft.world.level.Level level) {
            super(type, level);
        }

        @Override
        protected void defineSynchedData(SynchedEntityData.Builder builder) {
        }

        @Override
        protected void readAdditionalSaveData(CompoundTag tag) {
        }

        @Override
        protected void addAdditionalSaveData(CompoundTag tag) {
        }
    }
}
