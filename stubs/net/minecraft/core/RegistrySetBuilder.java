// Plain stand-in of the host (Minecraft 1.21.1): registries filled by bootstrap functions, as data generation builds datapack entries.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<RegistryStub<?>> entries = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new RegistryStub<>(key, bootstrap));
        return this;
    }

    /** Stand-in: runs the bootstraps in order, each into a new registry; lookups see these registries first, then the given ones. */
    @SuppressWarnings("unchecked")
    public List<Registry<?>> build(HolderLookup.Provider base) {
        List<Registry<?>> registries = new ArrayList<>();
        entries.forEach(entry -> registries.add(new MappedRegistry<>(entry.key())));
        HolderLookup.Provider lookup = new HolderLookup.Provider() {
            public <S> Optional<HolderLookup.RegistryLookup<S>> lookup(ResourceKey<? extends Registry<? extends S>> key) {
                return registries.stream().filter(r -> r.key() == key).findFirst().map(r -> ((Registry<S>) r).asLookup()).or(() -> base.lookup(key));
            }
        };
        // Each bootstrap sees only what earlier bootstraps or the base have already registered, so
        // it cannot refer to an entry added later, whereas the game's builder hands out references
        // that are bound once every bootstrap has run.
        for (int i = 0; i < entries.size(); i++) entries.get(i).run(registries.get(i), lookup);
        return registries;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    private record RegistryStub<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        @SuppressWarnings("unchecked")
        void run(Registry<?> target, HolderLookup.Provider lookup) {
            Registry<T> registry = (Registry<T>) target;
            bootstrap.run(new BootstrapContext<>() {
                public Holder.Reference<T> register(ResourceKey<T> key, T value) { return registry.register(key, value); }

                public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) { return lookup.lookupOrThrow(registryKey); }
            });
        }
    }
}
