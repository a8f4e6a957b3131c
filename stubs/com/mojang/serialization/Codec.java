// Plain stand-in of the host (DataFixerUpper as Minecraft 1.21.1 ships it): a codec that writes and reads JSON, the only format the stand-in uses.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Unlike DataFixerUpper, whose codecs work through DynamicOps and return DataResult, this stub
 * reads and writes JsonElement directly, so bad input throws instead of giving an error result.
 */
public interface Codec<A> {
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);
    Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<Float> FLOAT = of(JsonPrimitive::new, JsonElement::getAsFloat);

    JsonElement encode(A value);

    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) { return encoder.apply(value); }
            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(s -> encode(from.apply(s)), json -> to.apply(decode(json)));
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(a -> array.add(encode(a)));
            return array;
        }, json -> {
            List<A> list = new ArrayList<>();
            json.getAsJsonArray().forEach(e -> list.add(decode(e)));
            return list;
        });
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of((a, object) -> object.add(name, encode(a)), object -> {
            // A missing key throws here, where DataFixerUpper's field codec returns an error
            // result.
            if (!object.has(name)) throw new IllegalStateException("No key " + name + " in " + object);
            return decode(object.get(name));
        });
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of((a, object) -> a.ifPresent(v -> object.add(name, encode(v))),
                object -> object.has(name) ? Optional.of(decode(object.get(name))) : Optional.empty());
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), Optional::of);
    }

    /**
     * Codec.unit here returns a MapCodec, where DataFixerUpper's returns a Codec.
     */
    static <A> MapCodec<A> unit(A value) {
        return MapCodec.of((a, object) -> { }, object -> value);
    }

    /** The object form of a map codec, as a codec of its own. */
    static <A> Codec<A> ofMap(MapCodec<A> map) {
        return of(a -> {
            JsonObject object = new JsonObject();
            map.encode(a, object);
            return object;
        }, json -> map.decode(json.getAsJsonObject()));
    }
}
