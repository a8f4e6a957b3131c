// Plain stand-in of the host (NeoForge 21.1): a block state file of variants, one per combination of the block's property values.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder implements IGeneratedBlockState {
    private final Block owner;
    private final Map<String, ConfiguredModel[]> models = new LinkedHashMap<>();

    VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    /** Gives each state of the block, read as property name to value name, its models; the ignored properties stay out of the variant keys. */
    VariantBlockStateBuilder forAllStatesExcept(Function<Map<String, String>, ConfiguredModel> mapper, Set<String> ignored) {
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
            Map<String, String> values = values(state);
            String key = values.entrySet().stream().filter(e -> !ignored.contains(e.getKey())).map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(","));
            // Only the first state that gives each key reaches the mapper. NeoForge's version
            // passes the mapper the BlockState itself and takes an array of models back, whereas
            // this stub passes name strings and takes one model.
            models.computeIfAbsent(key, k -> new ConfiguredModel[]{mapper.apply(values)});
        }
        return this;
    }

    VariantBlockStateBuilder setModels(String key, ConfiguredModel... configuredModels) {
        models.put(key, configuredModels);
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Map<String, String> values(BlockState state) {
        Map<String, String> values = new TreeMap<>();
        state.getValues().forEach((property, value) -> values.put(property.getName(), ((Property) property).getName((Comparable) value)));
        return values;
    }

    @Override
    public JsonObject toJson() {
        JsonObject variants = new JsonObject();
        models.forEach((key, list) -> {
            if (list.length == 1) {
                variants.add(key, list[0].toJSON());
            } else {
                JsonArray array = new JsonArray();
                for (ConfiguredModel model : list) array.add(model.toJSON());
                variants.add(key, array);
            }
        });
        JsonObject root = new JsonObject();
        root.add("variants", variants);
        return root;
    }
}
