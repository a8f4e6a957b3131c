// Plain stand-in of the host (Minecraft 1.21.1): always the same block state.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.google.gson.JsonObject;

import net.minecraft.world.level.block.state.BlockState;

public class SimpleStateProvider extends BlockStateProvider {
    private final BlockState state;

    protected SimpleStateProvider(BlockState state) {
        this.state = state;
    }

    @Override
    protected void write(JsonObject json) {
        json.addProperty("type", "minecraft:simple_state_provider");
        json.add("state", encodeState(state));
    }
}
