// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a block event: the block it was sent to and its two numbers.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;

public record BlockEventData(BlockPos pos, Block block, int paramA, int paramB) {
}
