/*
 * Spawns mobs and awards advancements in a test world to check the mod's event handlers. These
 * cover the roll that dresses a spawned mob in a full costume set with a trick-or-treat bag in its
 * offhand, the drop chances on that gear, and the config switches that turn it off. They also
 * cover the meta advancements for costume sets and the Halloween set, the one-time Crystal Ball
 * gift and the pickup hint. Mob tests spawn repeatedly because the roll cannot be seeded, and
 * advancement tests grant every criterion through earn and read progress through done. Config
 * changes are undone in finally blocks because the settings outlive each test.
 */
package com.belbetix.happyhallows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.belbetix.happyhallows.init.MMHBlocks;
import com.belbetix.happyhallows.init.MMHItems;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class EntityEventsTest {
    /**
     * Armour slots in the same order as the item lists in costume: head, chest, legs, feet.
     */
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    /**
     * Eleven advancements, and completing the last of them completes halloween_complete.
     */
    private static final List<String> HALLOWEEN_SET = List.of("frightful_fashion", "good_to_eat", "grave_robber", "i_see_dead_people",
            "noisemaker", "oil_protect_you", "rickety_picket", "spooky_tunes", "squeaks_and_creaks", "trick_or_treat", "sleep_like_the_dead");

    @Test
    void oneSpawnInTwentyIsDressedByItsKindAndHoldsABag() {
        ServerLevel level = TestGame.newLevel();
        int picked = 0;
        Set<Integer> sets = new HashSet<>();
        // At one in twenty, 2000 spawns should dress about 100 zombies, and the check allows 61 to
        // 139 to absorb chance.
        for (int i = 0; i < 2000; i++) {
            Mob zombie = spawn(level, EntityType.ZOMBIE);
            // An undressed zombie must have no armour at all, not a partial set.
            if (zombie.getOffhandItem().isEmpty()) {
                assertEquals(-1, costume(zombie));
                continue;
            }
            picked++;
            // Each dressed mob must have a drop chance of 0.05 on all four armour slots and 0.5 on
            // the bag.
            sets.add(assertDressed(zombie, 0.05f, 0.5f));
        }
        assertTrue(picked > 60 && picked < 140, picked + " of 2000");
        for (EntityType<? extends Mob> type : List.of(EntityType.SKELETON, EntityType.STRAY, EntityType.PIGLIN, EntityType.ZOMBIFIED_PIGLIN)) {
            sets.add(assertDressed(picked(level, type), 0.05f, 0.5f));
        }
        // Across these mob types, the sets seen together must be exactly 0 to 4, from bride to
        // mummy.
        assertEquals(Set.of(0, 1, 2, 3, 4), sets);
        // A zombie villager gets set 5, the pirate costume.
        assertEquals(5, assertDressed(picked(level, EntityType.ZOMBIE_VILLAGER), 0.05f, 0.5f));
        for (EntityType<? extends Mob> type : List.of(EntityType.WITHER_SKELETON, EntityType.PIGLIN_BRUTE)) {
            // Wither skeletons and piglin brutes drop every costume piece and the bag at chance
            // 1.0, and they do not wear the pirate set.
            assertTrue(assertDressed(picked(level, type), 1.0f, 1.0f) < 5);
        }
        for (EntityType<? extends Mob> type : List.of(EntityType.DROWNED, EntityType.PIG)) {
            Mob mob = picked(level, type);
            // Drowned and pigs are never dressed, and their offhand drop chance is 0.5.
            assertEquals(-1, costume(mob));
            assertEquals(0.5f, mob.getEquipmentDropChance(EquipmentSlot.OFFHAND));
        }
    }

    @Test
    void configTurnsOffCostumesBagDropsAndBossMode() {
        ServerLevel level = TestGame.newLevel();
        try {
            TestGame.setConfig("mobs_drop_bags", false);
            // With bag drops off, the bag is still held; only its drop chance falls to 0, and the
            // costume chances are unchanged.
            assertDressed(picked(level, EntityType.ZOMBIE), 0.05f, 0.0f);
            assertDressed(picked(level, EntityType.WITHER_SKELETON), 1.0f, 0.0f);
            TestGame.setConfig("mobs_drop_bags", true);
            TestGame.setConfig("boss_mode", false);
            // picked returns the brute only once its offhand is filled, yet with boss mode off it
            // wears no costume and keeps an offhand chance of 0.5.
            Mob brute = picked(level, EntityType.PIGLIN_BRUTE);
            assertEquals(-1, costume(brute));
            assertEquals(0.5f, brute.getEquipmentDropChance(EquipmentSlot.OFFHAND));
            TestGame.setConfig("mobs_wear_costumes", false);
            // 400 spawns would hold about 20 dressed zombies at one in twenty, so finding none
            // shows the switch works.
            for (int i = 0; i < 400; i++) {
                Mob zombie = spawn(level, EntityType.ZOMBIE);
                assertTrue(zombie.getOffhandItem().isEmpty() && costume(zombie) == -1);
            }
        } finally {
            TestGame.setConfig("mobs_drop_bags", true);
            TestGame.setConfig("boss_mode", true);
            TestGame.setConfig("mobs_wear_costumes", true);
        }
    }

    @Test
    void costumesAreStillWornButNeverDroppedWhenCostumeDropsAreOff() {
        ServerLevel level = TestGame.newLevel();
        try {
            TestGame.setConfig("mobs_drop_costumes", false);
            // With costume drops off, the costume chance is 0 while the bag keeps its own chance.
            assertDressed(picked(level, EntityType.ZOMBIE), 0.0f, 0.5f);
            assertDressed(picked(level, EntityType.WITHER_SKELETON), 0.0f, 1.0f);
        } finally {
            TestGame.setConfig("mobs_drop_costumes", true);
        }
    }

    @Test
    void theSixthCostumeSetGivesFrightfulFashion() {
        ServerPlayer player = TestGame.player(TestGame.newLevel(), 0, 64, 0);
        List<String> costumes = List.of("bride", "frankenstein", "mermaid", "merman", "mummy", "pirate");
        // Five of the six sets leave frightful_fashion incomplete, and the pirate set finishes it.
        for (String set : costumes.subList(0, 5)) earn(player, "costumes/" + set);
        assertFalse(done(player, "frightful_fashion"));
        earn(player, "costumes/pirate");
        assertTrue(done(player, "frightful_fashion"));
    }

    @Test
    void theEleventhHalloweenAdvancementGivesHalloweenCompleteAndACrystalBallOnce() {
        ServerLevel level = TestGame.newLevel();
        ServerPlayer player = TestGame.player(level, 3.5, 64, -2.5);
        // The first ten Halloween advancements give neither the final advancement nor a ball nor a
        // message.
        for (String path : HALLOWEEN_SET.subList(0, 10)) earn(player, path);
        assertFalse(done(player, "halloween_complete"));
        assertTrue(balls(level).isEmpty() && player.messages.isEmpty());
        earn(player, "sleep_like_the_dead");
        assertTrue(done(player, "halloween_complete"));
        List<ItemEntity> balls = balls(level);
        assertEquals(1, balls.size());
        ItemEntity ball = balls.get(0);
        // The ball drops at the player's x and z, 1.5 above their feet, and can be picked up at
        // once.
        assertEquals(List.of(3.5, 65.5, -2.5), List.of(ball.getX(), ball.getY(), ball.getZ()));
        assertFalse(ball.hasPickUpDelay());
        assertEquals(1, player.messages.size());
        assertEquals("A mysterious Crystal Ball has manifested before you!", player.messages.get(0).getString());
        assertEquals(ChatFormatting.YELLOW, player.messages.get(0).getStyle().getColorFormat());

        // Revoking and then earning the last advancement again repeats the trigger, but no second
        // ball or message follows.
        AdvancementHolder last = TestGame.server().getAdvancements().get(id("sleep_like_the_dead"));
        player.getAdvancements().revoke(last, "slept_in_coffin");
        earn(player, "sleep_like_the_dead");
        assertEquals(1, balls(level).size());
        assertEquals(1, player.messages.size());
    }

    @Test
    void pickingUpACrystalBallGivesTheHint() {
        ServerLevel level = TestGame.newLevel();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        // Picking up any other item, here a bag, sends nothing.
        touch(player, new ItemStack(MMHItems.TRICK_OR_TREAT_BAG.get()));
        assertTrue(player.messages.isEmpty());
        ItemStack ball = new ItemStack(MMHBlocks.CRYSTAL_BALL.get());
        // A copy is touched so that the original stack stays whole for the inventory check after
        // the pickup.
        touch(player, ball.copy());
        assertTrue(player.getInventory().contains(ball));
        assertEquals(1, player.messages.size());
        assertTrue(player.messages.get(0).getString().startsWith("The Crystal Ball pulses faintly as you pick it up."));
        assertEquals(ChatFormatting.DARK_PURPLE, player.messages.get(0).getStyle().getColorFormat());
    }

    private static Mob spawn(ServerLevel level, EntityType<? extends Mob> type) {
        // Each call makes a fresh mob at the origin and spawns it as a natural spawn, which gives
        // the costume roll its chance.
        Mob mob = type.create(level);
        mob.setPos(0, 64, 0);
        mob.spawnFromHost(level, MobSpawnType.NATURAL);
        return mob;
    }

    /** The code rolls with its own new Random, so mobs are spawned until one passes the roll (holds a bag). */
    private static Mob picked(ServerLevel level, EntityType<? extends Mob> type) {
        // At one in twenty, all 2000 tries fail with a chance of about 0.95 to the power 2000,
        // which is vanishingly small.
        for (int i = 0; i < 2000; i++) {
            Mob mob = spawn(level, type);
            if (!mob.getOffhandItem().isEmpty()) return mob;
        }
        return fail("no " + type + " passed the roll");
    }

    /** The costume set worn (0..5 as the mod numbers them), or -1 for no armour at all. */
    private static int costume(Mob mob) {
        List<Item> worn = Arrays.stream(ARMOR).map(slot -> mob.getItemBySlot(slot).getItem()).toList();
        // The list order gives the set numbers: bride 0, frankenstein 1, mermaid 2, merman 3,
        // mummy 4 and pirate 5.
        List<List<Item>> sets = List.of(
                List.of(MMHItems.BRIDE_MASK.get(), MMHItems.BRIDE_BODY.get(), MMHItems.BRIDE_BREECHES.get(), MMHItems.BRIDE_BOOTS.get()),
                List.of(MMHItems.FRANKENSTEIN_MASK.get(), MMHItems.FRANKENSTEIN_BODY.get(), MMHItems.FRANKENSTEIN_LEGGINGS.get(), MMHItems.FRANKENSTEIN_FEET.get()),
                List.of(MMHItems.MERMAID_MASK.get(), MMHItems.MERMAID_BODY.get(), MMHItems.MERMAID_TAIL.get(), MMHItems.MERMAID_FINS.get()),
                List.of(MMHItems.MERMAN_MASK.get(), MMHItems.MERMAN_BODY.get(), MMHItems.MERMAN_TAIL.get(), MMHItems.MERMAN_FINS.get()),
                List.of(MMHItems.MUMMY_MASK.get(), MMHItems.MUMMY_BODY.get(), MMHItems.MUMMY_LEGGINGS.get(), MMHItems.MUMMY_FEET.get()),
                List.of(MMHItems.PIRATE_MASK.get(), MMHItems.PIRATE_BODY.get(), MMHItems.PIRATE_PANTS.get(), MMHItems.PIRATE_PLUNDERERS.get()));
        if (Arrays.stream(ARMOR).allMatch(slot -> mob.getItemBySlot(slot).isEmpty())) return -1;
        // Any armour at all must form one complete set in slot order, never a mix of pieces.
        assertTrue(sets.contains(worn), "a whole set: " + worn);
        return sets.indexOf(worn);
    }

    /**
     * Checks for a full set with costumeChance on each armour slot and a bag held with bagChance,
     * and returns the set number so callers can collect the sets seen.
     */
    private static int assertDressed(Mob mob, float costumeChance, float bagChance) {
        int set = costume(mob);
        assertTrue(set >= 0, mob + " wears a costume");
        for (EquipmentSlot slot : ARMOR) assertEquals(costumeChance, mob.getEquipmentDropChance(slot));
        assertEquals(MMHItems.TRICK_OR_TREAT_BAG.get(), mob.getOffhandItem().getItem());
        assertEquals(bagChance, mob.getEquipmentDropChance(EquipmentSlot.OFFHAND));
        return set;
    }

    private static void earn(ServerPlayer player, String path) {
        AdvancementHolder holder = TestGame.server().getAdvancements().get(id(path));
        // Awards every criterion, so the advancement completes however many criteria it requires.
        for (String criterion : holder.value().criteria().keySet()) player.getAdvancements().award(holder, criterion);
    }

    private static boolean done(ServerPlayer player, String path) {
        return player.getAdvancements().getOrStartProgress(TestGame.server().getAdvancements().get(id(path))).isDone();
    }

    private static List<ItemEntity> balls(ServerLevel level) {
        // Searches a box 200 blocks wide around the origin for dropped Crystal Ball items.
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(-100, -100, -100, 100, 300, 100),
                e -> e.getItem().is(MMHBlocks.CRYSTAL_BALL.get().asItem()));
    }

    private static void touch(ServerPlayer player, ItemStack stack) {
        // Adds the stack at the player's feet and has the player touch it, going through the
        // normal pickup path.
        ItemEntity item = new ItemEntity(player.level(), player.getX(), player.getY(), player.getZ(), stack);
        player.level().addFreshEntity(item);
        item.playerTouch(player);
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("happyhallows", path);
    }
}
