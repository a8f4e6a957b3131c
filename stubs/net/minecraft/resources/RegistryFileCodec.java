// Plain stand-in of the host (Minecraft 1.21.1): writes a holder as its registry id, or its value inline when it has no key.
package net.minecraft.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;

public final class RegistryFileCodec<E> implements Codec<Holder<E>> {
    private final Codec<E> elementCodec;

    private RegistryFileCodec(Codec<E> elementCodec) {
        this.elementCodec = elementCodec;
    }

    public static <E> RegistryFileCodec<E> create(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) {
        return new RegistryFileCodec<>(elementCodec);
    }

    @Override
    public JsonElement encode(Holder<E> holder) {
        return holder.unwrapKey().<JsonElement>map(key -> new JsonPrimitive(key.location().toString())).orElseGet(() -> elementCodec.encode(holder.value()));
    }

    @Override
    public Holder<E> decode(JsonElement json) {
        throw new UnsupportedOperationException("The stand-in writes worldgen and reads none");
    }
}
