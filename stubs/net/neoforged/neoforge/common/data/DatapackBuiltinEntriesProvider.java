// Plain stand-in of the host (NeoForge 21.1): builds datapack registry entries through a registry set builder and writes those of the given mods.
package net.neoforged.neoforge.common.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    /** The codecs of the datapack registries the stand-in writes. */
    private static final Map<ResourceKey<? extends Registry<?>>, Codec<?>> CODECS = Map.of(
            Registries.CONFIGURED_FEATURE, ConfiguredFeature.DIRECT_CODEC,
            Registries.PLACED_FEATURE, PlacedFeature.DIRECT_CODEC,
            NeoForgeRegistries.Keys.BIOME_MODIFIERS, BiomeModifier.DIRECT_CODEC);
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder datapackEntriesBuilder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.datapackEntriesBuilder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenCompose(provider -> {
            List<CompletableFuture<?>> writes = new ArrayList<>();
            datapackEntriesBuilder.build(provider).forEach(registry -> write(cache, registry, writes));
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void write(CachedOutput cache, Registry<T> registry, List<CompletableFuture<?>> writes) {
        Codec<T> codec = (Codec<T>) CODECS.get(registry.key());
        // Entries of any registry other than these three make this stub throw, whereas NeoForge
        // writes every datapack registry the builder fills.
        if (codec == null) throw new IllegalStateException("The stand-in writes no entries of " + registry.key().location());
        PackOutput.PathProvider paths = output.createRegistryElementsPathProvider(registry.key());
        registry.entrySet().stream().filter(entry -> modIds.contains(entry.getKey().location().getNamespace()))
                .forEach(entry -> writes.add(DataProvider.saveStable(cache, codec.encode(entry.getValue()), paths.json(entry.getKey().location()))));
    }

    @Override
    public String getName() { return "Registries"; }
}
