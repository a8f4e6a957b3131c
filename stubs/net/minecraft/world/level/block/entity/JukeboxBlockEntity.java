// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a jukebox's block entity, holding the record put in it.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.state.BlockState;

public class JukeboxBlockEntity extends BlockEntity {
    private ItemStack item = ItemStack.EMPTY;

    public JukeboxBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.JUKEBOX, pos, state);
    }

    public ItemStack getTheItem() { return item; }

    /** Holds the record and shows it in the block's state. */
    public void setTheItem(ItemStack item) {
        this.item = item;
        if (level != null && level.getBlockState(worldPosition).is(getBlockState().getBlock())) {
            level.setBlock(worldPosition, getBlockState().setValue(JukeboxBlock.HAS_RECORD, !item.isEmpty()), 3);
        }
    }
}
