// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the registries a level or server knows.
package net.minecraft.core;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);

    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    @Override
    default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
        return this.<T>registry(key).map(Registry::asLookup);
    }

    /** The built-in registries followed by the given ones (datapack registries of a server). */
    @SuppressWarnings("unchecked")
    static RegistryAccess of(List<? extends Registry<?>> extra) {
        return new RegistryAccess() {
            public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
                Optional<Registry<E>> found = extra.stream().filter(r -> r.key() == key).map(r -> (Registry<E>) r).findFirst();
                return found.isPresent() ? found : Optional.ofNullable((Registry<E>) net.minecraft.core.registries.BuiltInRegistries.REGISTRY.get(key.location()));
            }
        };
    }
}
