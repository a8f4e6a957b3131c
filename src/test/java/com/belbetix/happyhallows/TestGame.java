package com.belbetix.happyhallows;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInRunner;

/**
 * Starts the mod once per test JVM as the client run does, then plays the game's part: a fresh
 * level per test, players in it, clicks on blocks, config changes.
 */
public final class TestGame {
    private static final AtomicInteger PLAYERS = new AtomicInteger();
    private static MinecraftServer server;
    private static Path gameDir;

    private TestGame() {
    }

    public static synchronized MinecraftServer server() {
        if (server == null) {
            try {
                gameDir = Files.createTempDirectory("happyhallows-game");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server = StandInRunner.startClient(gameDir);
        }
        return server;
    }

    public static Path gameDir() {
        server();
        return gameDir;
    }

    public static ServerLevel newLevel() {
        return new ServerLevel(server());
    }

    /** A player joining the given level at the given spot. */
    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(server(), level, "Player" + PLAYERS.incrementAndGet());
        player.setPos(x, y, z);
        server().getPlayerList().addNewPlayer(player);
        return player;
    }

    /** A right click on the face of a block with whatever the player holds in the main hand. */
    public static InteractionResult click(ServerPlayer player, BlockPos pos, Direction face) {
        return ServerPlayerGameMode.useItemOn(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false));
    }

    public static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    /** Writes one entry of the mod's config file and has the loader read the file again. */
    public static void setConfig(String key, boolean value) {
        Path file = gameDir().resolve("config/happyhallows-common.toml");
        try {
            Files.writeString(file, Files.readString(file).replaceAll("(?m)^" + key + " = \\w+", key + " = " + value));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        StandInRunner.loadConfigs(gameDir);
    }
}
