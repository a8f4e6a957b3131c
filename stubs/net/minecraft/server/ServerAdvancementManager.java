// Plain stand-in of the host (Minecraft 1.21.1): the server's advancements, read from every data/<ns>/advancement/**.json on the classpath.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.slf4j.Logger;

import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Pattern FILE = Pattern.compile("data/([^/]+)/advancement/(.+)\\.json");
    private final Map<ResourceLocation, AdvancementHolder> advancements = new LinkedHashMap<>();

    /** Stand-in: loads at once what the game's data reload would (the first file of an id wins). */
    public ServerAdvancementManager() {
        // The game fills this on each datapack reload from the loaded packs, where a higher pack
        // overrides a lower one's file, and builds an advancement tree; here the classpath is read
        // once, in its order.
        try {
            for (URL root : Collections.list(ServerAdvancementManager.class.getClassLoader().getResources("data"))) {
                if (root.getProtocol().equals("jar")) {
                    try (JarFile jar = new JarFile(Path.of(((JarURLConnection) root.openConnection()).getJarFileURL().toURI()).toFile())) {
                        for (JarEntry entry : Collections.list(jar.entries())) {
                            if (!entry.isDirectory()) load(entry.getName(), () -> jar.getInputStream(entry));
                        }
                    }
                } else {
                    Path dir = Path.of(root.toURI());
                    List<Path> files;
                    try (Stream<Path> walk = Files.walk(dir)) {
                        files = walk.filter(Files::isRegularFile).toList();
                    }
                    for (Path file : files) {
                        load("data/" + dir.relativize(file).toString().replace(dir.getFileSystem().getSeparator(), "/"), () -> Files.newInputStream(file));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    private void load(String name, Source source) throws IOException {
        Matcher m = FILE.matcher(name);
        if (!m.matches()) return;
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(m.group(1), m.group(2));
        if (advancements.containsKey(id)) return;
        try (Reader reader = new InputStreamReader(source.open(), StandardCharsets.UTF_8)) {
            advancements.put(id, new AdvancementHolder(id, Advancement.CODEC.decode(JsonParser.parseReader(reader))));
        } catch (RuntimeException e) {
            LOGGER.error("Parsing error loading custom advancement {}: {}", id, e.getMessage());
        }
    }

    public AdvancementHolder get(ResourceLocation id) {
        return advancements.get(id);
    }

    public Collection<AdvancementHolder> getAllAdvancements() {
        return advancements.values();
    }
}
