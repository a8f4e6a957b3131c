// Plain stand-in of the host (Minecraft 1.21.1): block states picked by weight.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.level.block.state.BlockState;

public class WeightedStateProvider extends BlockStateProvider {
    /**
     * Writes a state as the game's BlockState codec does, but cannot read one.
     */
    private static final Codec<BlockState> STATE_CODEC = Codec.of(BlockStateProvider::encodeState, json -> {
        throw new UnsupportedOperationException("The stand-in writes worldgen and reads none");
    });
    private final SimpleWeightedRandomList<BlockState> weightedList;

    public WeightedStateProvider(SimpleWeightedRandomList.Builder<BlockState> builder) {
        this.weightedList = builder.build();
    }

    @Override
    protected void write(JsonObject json) {
        json.addProperty("type", "minecraft:weighted_state_provider");
        json.add("entries", SimpleWeightedRandomList.wrappedCodec(STATE_CODEC).encode(weightedList));
    }
}
