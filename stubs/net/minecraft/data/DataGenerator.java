// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): runs the data providers a mod adds, in order, into an output folder.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

import com.mojang.logging.LogUtils;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class DataGenerator {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final PackOutput packOutput;
    private final Set<String> allProviderIds = new HashSet<>();
    private final Map<String, DataProvider> providersToRun = new LinkedHashMap<>();

    public DataGenerator(Path rootOutputFolder) {
        this.packOutput = new PackOutput(rootOutputFolder);
    }

    public PackOutput getPackOutput() { return packOutput; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        String id = provider.getName();
        if (!allProviderIds.add(id)) throw new IllegalStateException("Duplicate provider: " + id);
        if (run) providersToRun.put(id, provider);
        return provider;
    }

    public void run() {
        providersToRun.forEach((id, provider) -> {
            long start = System.currentTimeMillis();
            provider.run(CachedOutput.NO_CACHE).join();
            LOGGER.info("{} finished after {} ms", id, System.currentTimeMillis() - start);
        });
    }

    /** Stand-in: the built-in registries plus the datapack ones the providers read (the named vanilla biomes, an empty c:is_cold tag as datagen has no tags, empty feature and biome modifier registries). */
    public HolderLookup.Provider registries() {
        Registry<Biome> biomes = Biomes.createRegistry();
        biomes.bindTag(Tags.Biomes.IS_COLD, List.of());
        return RegistryAccess.of(List.of(biomes, new MappedRegistry<>(Registries.CONFIGURED_FEATURE), new MappedRegistry<>(Registries.PLACED_FEATURE),
                new MappedRegistry<>(NeoForgeRegistries.Keys.BIOME_MODIFIERS)));
    }
}
