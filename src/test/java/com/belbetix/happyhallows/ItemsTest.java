/*
 * Tests the mod's items by using them in a game level built by TestGame and checking what happens
 * to the player, the level and the creative tab. Most tests hand a stack to the use helper. The
 * helper puts the stack in the main hand and runs the server-side item use, so each test checks
 * only the effects. Block placement and spawn eggs go through TestGame.click on a block face
 * instead. The tab test with the merrymaking mod starts a second JVM on this class's main method
 * and reads back the one line that main prints, starting with "TAB ".
 */
package com.belbetix.happyhallows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.happyhallows.book.HHGuideBookScreen;
import com.belbetix.happyhallows.entity.GhostEntity;
import com.belbetix.happyhallows.init.MMHBlocks;
import com.belbetix.happyhallows.init.MMHCreativeTabs;
import com.belbetix.happyhallows.init.MMHEntities;
import com.belbetix.happyhallows.init.MMHItems;
import com.belbetix.happyhallows.init.ModSounds;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.loading.StandInRunner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemsTest {

    @Test
    void treatBagIsUsedUpForOneTreatAndSometimesANoisemaker() {
        ServerPlayer player = TestGame.player(TestGame.newLevel(), 0, 64, 0);
        List<Item> pool = List.of(MMHItems.CARAMEL_APPLE.get(), MMHItems.CARAMEL_POPCORN.get(), MMHItems.CANDY_CORN.get(),
                MMHItems.POPCORN.get(), MMHItems.PUMPKIN_BREAD.get(), MMHItems.NOISEMAKER.get());
        Set<Item> seen = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            // Empties every inventory slot first, so the non-empty stacks counted below are only
            // what the bag left behind.
            player.getInventory().items.replaceAll(s -> ItemStack.EMPTY);
            use(player, new ItemStack(MMHItems.TRICK_OR_TREAT_BAG.get()));
            List<ItemStack> held = player.getInventory().items.stream().filter(s -> !s.isEmpty()).toList();
            assertEquals(1, held.size(), "one item instead of the bag: " + held);
            assertEquals(1, held.get(0).getCount());
            assertTrue(pool.contains(held.get(0).getItem()), held.get(0).toString());
            seen.add(held.get(0).getItem());
        }
        assertTrue(seen.contains(MMHItems.NOISEMAKER.get()));
    }

    @Test
    void noisemakerPlaysOneOfItsSoundsAndCoolsDown() {
        ServerLevel level = TestGame.newLevel();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        ItemStack noisemaker = new ItemStack(MMHItems.NOISEMAKER.get());
        use(player, noisemaker);
        assertEquals(1, level.sounds.size());
        assertSame(player, level.sounds.get(0).player());
        assertSame(noisemaker, player.getMainHandItem());
        assertEquals(1, noisemaker.getCount());
        assertTrue(player.getCooldowns().isOnCooldown(noisemaker.getItem()));
        // A second use during the cooldown must add nothing to level.sounds, which still holds the
        // first sound.
        use(player, noisemaker);
        assertEquals(1, level.sounds.size(), "no second sound while cooling down");
        TestGame.tick(level, 59);
        assertTrue(player.getCooldowns().isOnCooldown(noisemaker.getItem()));
        TestGame.tick(level, 1);
        assertFalse(player.getCooldowns().isOnCooldown(noisemaker.getItem()));
    }

    @Test
    void appleCiderIsDrunkPlacedAsAMugAndPickedUpAgain() {
        ServerLevel level = TestGame.newLevel();
        ServerPlayer player = TestGame.player(level, 0.5, 64, 3.5);
        player.getFoodData().setFoodLevel(10);
        use(player, new ItemStack(MMHItems.APPLE_CIDER.get()));
        // Drinking from food level 10 must reach 16, a gain of 6, and empty the hand.
        assertEquals(16, player.getFoodData().getFoodLevel());
        assertTrue(player.getMainHandItem().isEmpty());
        // revoke returns true only if the criterion was granted, so this checks that drinking
        // awarded "drink_cider" under "good_to_eat".
        assertTrue(player.getAdvancements().revoke(TestGame.server().getAdvancements().get(HappyHallows.prefix("good_to_eat")), "drink_cider"));

        BlockPos floor = new BlockPos(0, 63, 0);
        level.setBlockAndUpdate(floor, Blocks.STONE.defaultBlockState());
        player.setYRot(180); // looking north, toward the mug
        // Fills the spot above the floor so the first click must fail: the stone stays and the
        // cider stack keeps its count of 1.
        level.setBlockAndUpdate(floor.above(), Blocks.STONE.defaultBlockState());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(MMHItems.APPLE_CIDER.get()));
        TestGame.click(player, floor, Direction.UP);
        assertTrue(level.getBlockState(floor.above()).is(Blocks.STONE), "an occupied spot is kept");
        assertEquals(1, player.getMainHandItem().getCount());
        level.removeBlock(floor.above(), false);
        TestGame.click(player, floor, Direction.UP);
        BlockState mug = level.getBlockState(floor.above());
        assertSame(MMHBlocks.CIDER_MUG.get(), mug.getBlock());
        assertEquals(Direction.SOUTH, mug.getValue(HorizontalDirectionalBlock.FACING));
        assertTrue(player.getMainHandItem().isEmpty());

        // Sneaking while clicking the mug takes it back: the block becomes air and a cider stack
        // lands in the inventory.
        player.setShiftKeyDown(true);
        TestGame.click(player, floor.above(), Direction.UP);
        assertTrue(level.getBlockState(floor.above()).isAir());
        assertTrue(player.getInventory().contains(new ItemStack(MMHItems.APPLE_CIDER.get())));
        assertEquals("item.happyhallows.apple_cider", MMHItems.APPLE_CIDER.get().getDescriptionId());
        // The mug block's own item must differ from the cider item, so picking the mug up has to
        // give cider explicitly.
        assertNotEquals(MMHItems.APPLE_CIDER.get(), MMHBlocks.CIDER_MUG.get().asItem());
    }

    @Test
    void treatsAreEatenWithTheApplesFoodValues() {
        for (ItemLike treat : List.of(MMHItems.CARAMEL_APPLE.get(), MMHItems.CARAMEL_POPCORN.get(), MMHItems.CANDY_CORN.get(),
                MMHItems.POPCORN.get(), MMHItems.PUMPKIN_BREAD.get())) {
            ServerPlayer player = TestGame.player(TestGame.newLevel(), 0, 64, 0);
            player.getFoodData().setFoodLevel(10);
            float saturation = player.getFoodData().getSaturationLevel();
            use(player, new ItemStack(treat, 2));
            assertEquals(14, player.getFoodData().getFoodLevel(), treat.toString());
            assertEquals(saturation + 2.4F, player.getFoodData().getSaturationLevel(), 1e-4, treat.toString());
            assertEquals(1, player.getMainHandItem().getCount());
        }
    }

    @Test
    void guideBookOpensTheBookScreenOnTheClient() {
        TestGame.server();
        Player player = new Player(new ClientLevel(), "Dev") { };
        ItemStack book = new ItemStack(MMHItems.GUIDE_BOOK_ITEM.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, book);
        Minecraft.getInstance().setScreen(null);
        book.use(player.level(), player, InteractionHand.MAIN_HAND);
        assertInstanceOf(HHGuideBookScreen.class, Minecraft.getInstance().screen);
        assertEquals(1, book.getCount());
        Minecraft.getInstance().setScreen(null);
    }

    @Test
    void everyCostumePieceIsWornInItsSlotWithItsMaterial() {
        ServerPlayer player = TestGame.player(TestGame.newLevel(), 0, 64, 0);
        String[][] sets = {{"bride", "mask", "body", "breeches", "boots"}, {"frankenstein", "mask", "body", "leggings", "feet"},
                {"mermaid", "mask", "body", "tail", "fins"}, {"merman", "mask", "body", "tail", "fins"},
                {"mummy", "mask", "body", "leggings", "feet"}, {"pirate", "mask", "body", "pants", "plunderers"}};
        List<EquipmentSlot> slots = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
        for (String[] set : sets) {
            for (int i = 0; i < 4; i++) {
                // For example, set "pirate" with i = 3 looks up "pirate_plunderers", which must
                // end up in FEET.
                Item piece = BuiltInRegistries.ITEM.get(HappyHallows.prefix(set[0] + "_" + set[i + 1]));
                use(player, new ItemStack(piece));
                ItemStack worn = player.getItemBySlot(slots.get(i));
                assertSame(piece, worn.getItem(), set[0] + " " + set[i + 1]);
                // The cast fails with ClassCastException if a piece is not an ArmorItem. Each
                // piece's material key must equal the set name, and its first layer texture must
                // be textures/models/armor/<set>_layer_1.png.
                assertEquals(HappyHallows.prefix(set[0]), ((ArmorItem) piece).getMaterial().unwrapKey().orElseThrow().location());
                assertEquals(HappyHallows.prefix("textures/models/armor/" + set[0] + "_layer_1.png"),
                        ((ArmorItem) piece).getMaterial().value().layers().get(0).texture(false));
            }
        }
    }

    @Test
    void musicDiscPlaysTheSongOfTheSongRegistry() {
        var key = MMHItems.HALLOWEEN_DISC.get().getJukeboxSong();
        assertEquals(HappyHallows.prefix("halloween_disc"), key.location());
        JukeboxSong song = TestGame.server().registryAccess().registryOrThrow(Registries.JUKEBOX_SONG).get(key);
        assertSame(ModSounds.HALLOWEEN_DISC.get(), song.soundEvent().value());
        // The cast assumes the description is a translatable component, so its translation key can
        // be read.
        assertEquals("item.happyhallows.halloween_disc.desc", ((MutableComponent) song.description()).getKey());
        assertTrue(song.lengthInSeconds() > 0);
    }

    @Test
    void ghostSpawnEggSpawnsAGhostOnTheClickedBlock() {
        ServerLevel level = TestGame.newLevel();
        ServerPlayer player = TestGame.player(level, 0.5, 64, 3.5);
        BlockPos floor = new BlockPos(0, 63, 0);
        level.setBlockAndUpdate(floor, Blocks.STONE.defaultBlockState());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(MMHItems.GHOST_SPAWN_EGG.get()));
        TestGame.click(player, floor, Direction.UP);
        List<GhostEntity> ghosts = level.getEntitiesOfClass(GhostEntity.class, new AABB(floor).inflate(2), g -> true);
        assertEquals(1, ghosts.size());
        assertSame(MMHEntities.GHOST_ENTITY.get(), ghosts.get(0).getType());
        assertEquals(floor.above(), ghosts.get(0).blockPosition());
    }

    @Test
    void creativeTabListsItsItemsWithoutTheMerrymakingOnes() {
        TestGame.server();
        List<String> items = tabItems();
        assertEquals(176, items.size());
        assertEquals(List.of("ghost_spawn_egg", "candy_corn", "caramel", "caramel_apple", "caramel_popcorn", "popcorn", "pumpkin_bread",
                "halloween_disc", "noisemaker", "sunflower_oil", "trick_or_treat_bag", "bride_mask"), items.subList(0, 12));
        assertEquals("hh_guide_book_item", items.get(35));
        assertEquals("mantel_deco_boo", items.get(42));
        assertEquals("skull_candle", items.get(43));
        assertEquals("aged_pine_trapdoor", items.get(175));
        assertSame(MMHItems.TRICK_OR_TREAT_BAG.get(), MMHCreativeTabs.FALL.get().getIconItem().getItem());
    }

    @Test
    void creativeTabAddsCiderAndHauntedHouseWithMerrymaking(@TempDir Path gameDir) throws Exception {
        Process process = new ProcessBuilder("java", "-Dstandin.gameDir=" + gameDir, "-Dstandin.mods=merrymaking",
                "-cp", System.getProperty("java.class.path"), ItemsTest.class.getName())
                .redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), out);
        // substring(4) strips the "TAB " prefix that main prints, leaving the comma-joined ids.
        String line = out.lines().filter(l -> l.startsWith("TAB ")).findFirst().orElseThrow(() -> new AssertionError(out));
        List<String> items = List.of(line.substring(4).split(","));
        // Merrymaking adds exactly two entries, 176 + 2 = 178. apple_cider goes in at index 1,
        // which shifts mantel_deco_boo from 42 to 43. The haunted house then fits at 44, before
        // skull_candle at 45.
        assertEquals(178, items.size());
        assertEquals(List.of("ghost_spawn_egg", "apple_cider", "candy_corn"), items.subList(0, 3));
        assertEquals(List.of("mantel_deco_boo", "mantel_deco_haunted_house", "skull_candle"), items.subList(43, 46));
    }

    /** The loaded case in a JVM of its own: starts the client run and prints the tab's item ids. */
    public static void main(String[] args) {
        // Starts the client run in the game directory that the parent test passed as a system
        // property, before the tab is read.
        StandInRunner.startClient(Path.of(System.getProperty("standin.gameDir")));
        System.out.println("TAB " + String.join(",", tabItems()));
    }

    /**
     * Rebuilds the tab's contents before reading them, because getDisplayItems reflects only the
     * last build. Building uses the default feature flags, the permission flag set to true and the
     * running server's registries. Callers in this JVM start the game through TestGame.server()
     * first. Entries come back in display order as id paths without the namespace.
     */
    private static List<String> tabItems() {
        CreativeModeTab tab = MMHCreativeTabs.FALL.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, true, StandInRunner.server().registryAccess()));
        return tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList();
    }

    private static void use(ServerPlayer player, ItemStack stack) {
        // Places the stack in the main hand first, because item use acts on the player's hand as
        // well as on the given stack. useItem's result is ignored, so callers must check the
        // effects themselves.
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        ServerPlayerGameMode.useItem(player, player.level(), stack, InteractionHand.MAIN_HAND);
    }
}
