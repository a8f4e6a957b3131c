/*
 * Tests the mod's startup: the client and server runs, registration, client setup, and the config
 * file and its reload. The two full runs each start a child JVM with a temporary game directory
 * and check its merged output and exit code. The other tests run in this JVM against the game
 * started by TestGame.
 */
package com.belbetix.happyhallows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.happyhallows.block.entity.bed.CoffinShapes;
import com.belbetix.happyhallows.entity.GhostEntity;
import com.belbetix.happyhallows.init.MMHBlockEntities;
import com.belbetix.happyhallows.init.MMHBlocks;
import com.belbetix.happyhallows.init.MMHEntities;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.fml.loading.StandInRunner;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModStartTest {

    @Test
    void clientRunLogsTheModsLinesAndWritesItsConfig(@TempDir Path gameDir) throws Exception {
        // Runs StandInRunner's own main as a client in a child JVM with the user name Alex, so the
        // name line can be checked.
        Process process = new ProcessBuilder("java", "-Dstandin.gameDir=" + gameDir, "-Dstandin.user=Alex",
                "-cp", System.getProperty("java.class.path"), StandInRunner.class.getName(), "client")
                .redirectErrorStream(true).start();
        String log = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), log);
        List<String> lines = List.of("HELLO FROM COMMON SETUP", "HELLO FROM CLIENT SETUP", "MINECRAFT NAME >> Alex", "HELLO from server starting");
        // Each line must appear after the previous one. indexOf finds the first occurrence, and at
        // starts at -1, so the first line only has to be present. If client setup were logged
        // before common setup, next would be below at and the check would fail.
        int at = -1;
        for (String line : lines) {
            int next = log.indexOf(line);
            assertTrue(next > at, line + " in order in:\n" + log);
            at = next;
        }
        // The client run must have written the common config with all six options set to true,
        // plus the crystal ball comment line.
        String config = Files.readString(gameDir.resolve("config/happyhallows-common.toml"));
        for (String key : List.of("mobs_wear_costumes", "mobs_drop_costumes", "mobs_drop_bags", "ghost_spawn", "boss_mode", "crystal_ball_can_summon")) {
            assertTrue(config.contains(key + " = true"), key);
        }
        assertTrue(config.contains("# Enable the Crystal Ball to Summon"));
    }

    @Test
    void serverRunGivesTheGhostItsAttributes(@TempDir Path gameDir) throws Exception {
        // Runs ServerRun in a child JVM. The ghost must report a max health of 18.0, which shows
        // its attributes were registered during the server run.
        Process process = new ProcessBuilder("java", "-Dstandin.gameDir=" + gameDir, "-cp", System.getProperty("java.class.path"), ServerRun.class.getName())
                .redirectErrorStream(true).start();
        String log = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), log);
        assertTrue(log.contains("ghost max health 18.0"), log);
    }

    /** The server run in a JVM of its own, then a ghost made in its level. */
    public static final class ServerRun {
        public static void main(String[] args) {
            StandInRunner.startServer(Path.of(System.getProperty("standin.gameDir")));
            // Starts the server first, so the ghost type and its attributes exist. It then creates
            // a ghost in a new level of that server and prints its max health.
            System.out.println("ghost max health " + MMHEntities.GHOST_ENTITY.get().create(new ServerLevel(StandInRunner.server())).getMaxHealth());
        }
    }

    @Test
    void everyRegisterTheModBindsHasRegistered() {
        TestGame.server();
        assertTrue(BuiltInRegistries.BLOCK.containsKey(id("coffin")));
        assertTrue(BuiltInRegistries.ITEM.containsKey(id("trick_or_treat_bag")));
        assertTrue(BuiltInRegistries.BLOCK_ENTITY_TYPE.containsKey(id("coffin_be")));
        assertTrue(BuiltInRegistries.BLOCK_ENTITY_TYPE.containsKey(id("mortar_pestle")));
        assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(id("ghost")));
        assertTrue(BuiltInRegistries.TRIGGER_TYPES.containsKey(id("frightful_fashion")));
        assertTrue(BuiltInRegistries.TRIGGER_TYPES.containsKey(id("halloween_complete")));
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.containsKey(id("mmh")));
        assertEquals(12, count(BuiltInRegistries.SOUND_EVENT));
        assertEquals(6, count(BuiltInRegistries.ARMOR_MATERIAL));
        assertTrue(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.containsKey(id("add_item")));
    }

    @Test
    void clientSetupRegistersRenderersAndBuildsCoffinShapes() {
        ServerLevel level = TestGame.newLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlockAndUpdate(pos, MMHBlocks.COFFIN.get().defaultBlockState());
        BlockEntityRenderer<?> coffinRenderer = Minecraft.getInstance().getBlockEntityRenderDispatcher().getRenderer(level.getBlockEntity(pos));
        assertEquals(MMHBlockEntities.COFFIN_BE.get(), level.getBlockEntity(pos).getType());
        assertTrue(coffinRenderer != null);
        GhostEntity ghost = MMHEntities.GHOST_ENTITY.get().create(level);
        assertTrue(Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(ghost) != null);
        assertNotEquals(CoffinShapes.getShapeForState(MMHBlocks.COFFIN.get().defaultBlockState()).toAabbs(), List.of(new net.minecraft.world.phys.AABB(0, 0, 0, 1, 1 / 16.0, 1)));
    }

    @Test
    void configIsReadBackWhenTheFileChanges() {
        TestGame.server();
        assertTrue(HappyHallowsConfig.GHOST_SPAWN.get());
        assertTrue(HappyHallowsConfig.crystal_ball_can_summon);
        try {
            TestGame.setConfig("ghost_spawn", false);
            TestGame.setConfig("crystal_ball_can_summon", false);
            assertFalse(HappyHallowsConfig.GHOST_SPAWN.get());
            assertFalse(HappyHallowsConfig.crystal_ball_can_summon);
        } finally {
            TestGame.setConfig("ghost_spawn", true);
            TestGame.setConfig("crystal_ball_can_summon", true);
        }
        // The mod container must also register a config screen factory.
        assertInstanceOf(IConfigScreenFactory.class, StandInRunner.container().getCustomExtension(IConfigScreenFactory.class).orElseThrow());
    }

    private static ResourceLocation id(String path) {
        return HappyHallows.prefix(path);
    }

    /**
     * Counts only keys in the mod's namespace, so vanilla and other mods' entries in the same
     * registry don't change the number.
     */
    private static long count(Registry<?> registry) {
        return registry.keySet().stream().filter(k -> k.getNamespace().equals(HappyHallows.MODID)).count();
    }
}
