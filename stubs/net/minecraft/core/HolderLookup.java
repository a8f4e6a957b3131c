// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): lookups of registries and their holders.
package net.minecraft.core;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> extends HolderGetter<T> {
    Stream<Holder.Reference<T>> listElements();

    interface RegistryLookup<T> extends HolderLookup<T> {
        ResourceKey<? extends Registry<? extends T>> key();
    }

    interface Provider {
        <T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey);

        default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
            return this.<T>lookup(registryKey).orElseThrow(() -> new IllegalStateException("Registry " + registryKey.location() + " not found"));
        }

        /**
         * Takes a list rather than the game's stream, and returns the first lookup whose key is
         * the identical object instead of looking the key up in a map.
         */
        @SuppressWarnings("unchecked")
        static Provider create(List<? extends RegistryLookup<?>> lookups) {
            return new Provider() {
                public <T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
                    return lookups.stream().filter(l -> l.key() == registryKey).map(l -> (RegistryLookup<T>) l).findFirst();
                }
            };
        }
    }
}
