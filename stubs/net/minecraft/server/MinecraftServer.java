// Plain stand-in of the host (Minecraft 1.21.1): the server: its registries (built-in + datapack ones: jukebox songs from the classpath, enchantments), advancements, players and overworld, and its tick.
package net.minecraft.server;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.enchantment.Enchantments;

public class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final ServerAdvancementManager advancements;
    private final PlayerList playerList;
    private final ServerLevel overworld;
    private int tickCount;

    public MinecraftServer() {
        // The game loads datapack registries from enabled packs, while here songs come from
        // classpath folders and enchantments from code.
        this.registryAccess = RegistryAccess.of(List.of(loadJukeboxSongs(), Enchantments.createRegistry()));
        this.advancements = new ServerAdvancementManager();
        this.playerList = new PlayerList(this);
        this.overworld = new ServerLevel(this);
    }

    public RegistryAccess registryAccess() { return registryAccess; }

    public ServerAdvancementManager getAdvancements() { return advancements; }

    public PlayerList getPlayerList() { return playerList; }

    public ServerLevel overworld() { return overworld; }

    public int getTickCount() { return tickCount; }

    /** Host entry point: one server tick (the overworld ticks). */
    public void tickServer() {
        tickCount++;
        overworld.tick();
    }

    /** The jukebox songs of every data/<namespace>/jukebox_song/*.json on the classpath, read with the song codec, as a datapack registry. */
    private static Registry<JukeboxSong> loadJukeboxSongs() {
        MappedRegistry<JukeboxSong> registry = new MappedRegistry<>(Registries.JUKEBOX_SONG);
        try {
            Enumeration<URL> roots = MinecraftServer.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                // A root inside a jar has a jar URI with no open file system, so Path.of throws
                // FileSystemNotFoundException, and only directories work.
                Path data = Path.of(roots.nextElement().toURI());
                try (Stream<Path> files = Files.walk(data, 3)) {
                    for (Path file : files.filter(f -> f.getNameCount() - data.getNameCount() == 3 && f.getParent().getFileName().toString().equals("jukebox_song") && f.toString().endsWith(".json")).sorted().toList()) {
                        String name = file.getFileName().toString();
                        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(file.getParent().getParent().getFileName().toString(), name.substring(0, name.length() - 5));
                        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                            registry.register(ResourceKey.create(Registries.JUKEBOX_SONG, id), JukeboxSong.DIRECT_CODEC.decode(JsonParser.parseReader(reader)));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException | java.nio.file.FileSystemNotFoundException e) {
            throw new IllegalStateException("Cannot read the jukebox songs", e);
        }
        return registry;
    }
}
