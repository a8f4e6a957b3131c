// Plain stand-in of the host (NeoForge 21.1): a multipart block state file: parts drawn when their conditions match.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class MultiPartBlockStateBuilder implements IGeneratedBlockState {
    private final List<PartBuilder> parts = new ArrayList<>();

    /**
     * The owner is ignored in this stub, so unlike NeoForge no condition is checked against the
     * block's own properties.
     */
    public MultiPartBlockStateBuilder(Block owner) {
    }

    public ConfiguredModel.Builder<PartBuilder> part() {
        return new ConfiguredModel.Builder<>(PartBuilder::new);
    }

    @Override
    public JsonObject toJson() {
        JsonArray multipart = new JsonArray();
        parts.forEach(part -> multipart.add(part.toJson()));
        JsonObject root = new JsonObject();
        root.add("multipart", multipart);
        return root;
    }

    public class PartBuilder {
        public final ConfiguredModel[] models;
        private final Map<String, List<String>> conditions = new LinkedHashMap<>();

        PartBuilder(ConfiguredModel[] models) {
            this.models = models;
        }

        @SafeVarargs
        public final <T extends Comparable<T>> PartBuilder condition(Property<T> prop, T... values) {
            return condition(prop.getName(), Arrays.stream(values).map(prop::getName).toArray(String[]::new));
        }

        /**
         * A property given twice replaces its earlier values here, where NeoForge throws.
         */
        PartBuilder condition(String property, String... values) {
            conditions.put(property, List.of(values));
            return this;
        }

        public MultiPartBlockStateBuilder end() {
            parts.add(this);
            return MultiPartBlockStateBuilder.this;
        }

        JsonObject toJson() {
            JsonObject out = new JsonObject();
            if (!conditions.isEmpty()) {
                JsonObject when = new JsonObject();
                conditions.forEach((property, values) -> when.addProperty(property, String.join("|", values)));
                out.add("when", when);
            }
            if (models.length == 1) {
                out.add("apply", models[0].toJSON());
            } else {
                JsonArray apply = new JsonArray();
                for (ConfiguredModel model : models) apply.add(model.toJSON());
                out.add("apply", apply);
            }
            return out;
        }
    }
}
