// Plain stand-in of the host (Minecraft 1.21.1): gives the block states world generation places, written by type.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class BlockStateProvider {
    public static final Codec<BlockStateProvider> CODEC = Codec.of(provider -> {
        JsonObject json = new JsonObject();
        provider.write(json);
        return json;
    }, json -> {
        throw new UnsupportedOperationException("The stand-in writes worldgen and reads none");
    });

    public static SimpleStateProvider simple(Block block) {
        return simple(block.defaultBlockState());
    }

    public static SimpleStateProvider simple(BlockState state) {
        return new SimpleStateProvider(state);
    }

    /** Stand-in: writes this provider as the game does, its type first. */
    protected abstract void write(JsonObject json);

    /** Stand-in: a block state as the game writes it: {"Name": block id, "Properties": {property: value}}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static JsonObject encodeState(BlockState state) {
        JsonObject json = new JsonObject();
        json.addProperty("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
        if (!state.getValues().isEmpty()) {
            JsonObject properties = new JsonObject();
            state.getValues().forEach((property, value) -> properties.addProperty(property.getName(), ((Property) property).getName((Comparable) value)));
            json.add("Properties", properties);
        }
        return json;
    }
}
