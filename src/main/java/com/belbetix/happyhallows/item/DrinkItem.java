package com.belbetix.happyhallows.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A drink that can also be set down as a block. It is a plain Item, not a BlockItem, so it keeps
 * its own item.* name and does not become the block's item. Drinking runs the inherited food path
 * of finishUsingItem, which feeds the player and counts the item as consumed.
 */
public class DrinkItem extends Item {
    private final Block block;

    public DrinkItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }

    /**
     * Places the block where a block item would go, in the state the block picks for this
     * placement (its facing comes from the player), and uses up one drink. Nothing happens where
     * the spot cannot be replaced.
     */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        BlockPlaceContext placeContext = new BlockPlaceContext(context);
        BlockState state = this.block.getStateForPlacement(placeContext);
        if (state == null || !placeContext.canPlace()) {
            return InteractionResult.PASS;
        }
        Level level = context.getLevel();
        level.setBlockAndUpdate(placeContext.getClickedPos(), state);
        context.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
