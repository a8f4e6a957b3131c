// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the client's level, ticked by the host.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }

    /** Host entry point: one client tick: time, entities, block entity tickers, then each stored block's animateTick. */
    public void tick() {
        tickTime();
        tickEntities();
        tickBlockEntities();
        for (Map.Entry<BlockPos, BlockState> entry : new ArrayList<>(blocks.entrySet())) {
            entry.getValue().getBlock().animateTick(entry.getValue(), this, entry.getKey(), random);
        }
    }
}
