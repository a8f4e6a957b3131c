// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a registry of ids to values, with holders and tags.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    T get(ResourceLocation id);

    T get(ResourceKey<T> key);

    ResourceLocation getKey(T value);

    Optional<ResourceKey<T>> getResourceKey(T value);

    boolean containsKey(ResourceLocation id);

    Set<ResourceLocation> keySet();

    Set<Map.Entry<ResourceKey<T>, T>> entrySet();

    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

    Stream<Holder.Reference<T>> holders();

    Holder.Reference<T> register(ResourceKey<T> key, T value);

    Optional<HolderSet.Named<T>> getTag(TagKey<T> tag);

    /** Puts the given values under a tag, replacing what it held. */
    void bindTag(TagKey<T> tag, java.util.List<Holder<T>> values);

    default Optional<T> getOptional(ResourceLocation id) {
        return Optional.ofNullable(containsKey(id) ? get(id) : null);
    }

    default Stream<T> stream() {
        return holders().map(Holder.Reference::value);
    }

    default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
        return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key));
    }

    default Holder<T> wrapAsHolder(T value) {
        Optional<ResourceKey<T>> key = getResourceKey(value);
        return key.isPresent() ? getHolderOrThrow(key.get()) : Holder.direct(value);
    }

    default HolderLookup.RegistryLookup<T> asLookup() {
        Registry<T> registry = this;
        return new HolderLookup.RegistryLookup<>() {
            public ResourceKey<? extends Registry<? extends T>> key() { return registry.key(); }
            public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return registry.getHolder(key); }
            public Optional<HolderSet.Named<T>> get(TagKey<T> tag) { return registry.getTag(tag); }
            public Stream<Holder.Reference<T>> listElements() { return registry.holders(); }
        };
    }

    default Codec<T> byNameCodec() {
        return ResourceLocation.CODEC.xmap(id -> {
            // Decoding an unknown id throws here, whereas the game's codec returns an error result
            // instead.
            if (!containsKey(id)) throw new IllegalStateException("Unknown registry key in " + key() + ": " + id);
            return get(id);
        }, this::getKey);
    }

    @Override
    default java.util.Iterator<T> iterator() {
        return stream().iterator();
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.register(ResourceKey.create(registry.key(), id), value);
        return value;
    }

    static <V, T extends V> T register(Registry<V> registry, String id, T value) {
        return register(registry, ResourceLocation.parse(id), value);
    }
}
