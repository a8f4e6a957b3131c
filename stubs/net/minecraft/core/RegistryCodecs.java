// Plain stand-in of the host (Minecraft 1.21.1): writes a set of registry entries as "#tag", one id, or a list of ids.
package net.minecraft.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceKey;

public class RegistryCodecs {
    public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registryKey) {
        return Codec.of(set -> {
            if (set instanceof HolderSet.Named<E> named) return new JsonPrimitive("#" + named.key().location());
            JsonArray ids = new JsonArray();
            set.forEach(holder -> ids.add(holder.unwrapKey().orElseThrow(() -> new IllegalStateException("Unregistered entry in a set of " + registryKey.location())).location().toString()));
            return ids.size() == 1 ? ids.get(0) : ids;
        }, json -> {
            throw new UnsupportedOperationException("The stand-in reads no registry references: " + json);
        });
    }
}
