// Plain stand-in of the host (Minecraft 1.21.1): a list of values with weights, written as [{"data": value, "weight": n}].
package net.minecraft.util.random;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

/**
 * Weighted list kept as an unmodifiable copy; its codec only writes, throwing
 * UnsupportedOperationException on any read, unlike the game's codec, which also decodes the
 * [{data, weight}] form.
 */
public class SimpleWeightedRandomList<E> {
    private final List<WeightedEntry.Wrapper<E>> items;

    SimpleWeightedRandomList(List<WeightedEntry.Wrapper<E>> items) {
        this.items = List.copyOf(items);
    }

    public static <E> Builder<E> builder() {
        return new Builder<>();
    }

    public List<WeightedEntry.Wrapper<E>> unwrap() { return items; }

    public static <E> Codec<SimpleWeightedRandomList<E>> wrappedCodec(Codec<E> elementCodec) {
        return Codec.of(list -> {
            JsonArray array = new JsonArray();
            list.unwrap().forEach(entry -> {
                JsonObject json = new JsonObject();
                json.add("data", elementCodec.encode(entry.data()));
                json.addProperty("weight", entry.weight());
                array.add(json);
            });
            return array;
        }, json -> {
            throw new UnsupportedOperationException("The stand-in writes worldgen and reads none");
        });
    }

    public static class Builder<E> {
        private final List<WeightedEntry.Wrapper<E>> result = new ArrayList<>();

        public Builder<E> add(E data, int weight) {
            result.add(new WeightedEntry.Wrapper<>(data, weight));
            return this;
        }

        public SimpleWeightedRandomList<E> build() {
            return new SimpleWeightedRandomList<>(result);
        }
    }
}
