// Plain stand-in of the host (NeoForge 21.1): a holder of a registry entry that is bound once its registry has registered it.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private Holder<R> holder;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, id));
    }

    @SuppressWarnings("unchecked")
    public void bind(boolean throwOnMissingRegistry) {
        if (holder != null) return;
        Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry());
        if (registry == null) {
            if (throwOnMissingRegistry) throw new IllegalStateException("Registry not present for " + key);
            return;
        }
        holder = registry.getHolder(key).orElse(null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // A missing registry ends in the null check below here, whereas NeoForge's get binds with
        // true and throws IllegalStateException.
        bind(false);
        return (T) Objects.requireNonNull(holder, () -> "Trying to access unbound value: " + key).value();
    }

    @Override
    public R value() { return get(); }

    @Override
    public boolean isBound() {
        bind(false);
        return holder != null;
    }

    public ResourceLocation getId() { return key.location(); }

    public ResourceKey<R> getKey() { return key; }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }

    @Override
    public boolean is(TagKey<R> tag) { return isBound() && holder.is(tag); }

    /**
     * Unlike NeoForge, only a DeferredHolder with this key counts as equal here, not any reference
     * holder with this key.
     */
    @Override
    public boolean equals(Object o) { return o instanceof DeferredHolder<?, ?> h && h.key == key; }

    @Override
    public int hashCode() { return key.hashCode(); }

    @Override
    public String toString() { return "DeferredHolder{" + key + "}"; }
}
