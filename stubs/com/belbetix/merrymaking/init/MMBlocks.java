// Small stand-in of the merrymaking mod: holds just the block field the data code uses.
package com.belbetix.merrymaking.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MMBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("merrymaking");

    public static final DeferredBlock<Block> MUG = BLOCKS.register("mug", () -> new Block(BlockBehaviour.Properties.of()));
}
