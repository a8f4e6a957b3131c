/*
 * A small decoration block whose outline box follows its facing, and which a sneaking player can
 * click to clear and receive one apple cider item from MMHItems. getShape picks one of four fixed
 * boxes from the DIRECTION state value, and useWithoutItem replaces the block with air before
 * adding the item.
 */
package com.belbetix.happyhallows.block;

import com.belbetix.happyhallows.init.MMHItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MugBlock extends HorizontalDecoBlock {

    /**
     * Block.box takes sixteenths of a block: WEST_AABB spans x 5.5 to 10.5 and z 3.5 to 10.5, six
     * pixels tall, and every variant keeps that 5 by 7 footprint, shifted or turned for its
     * facing.
     */
    protected static final VoxelShape WEST_AABB = Block.box(5.5D, 0.0D, 3.5D, 10.5D, 6.0D, 10.5D);
    protected static final VoxelShape EAST_AABB = Block.box(5.5D, 0.0D, 5.5D, 10.5D, 6.0D, 12.5D);
    protected static final VoxelShape NORTH_AABB = Block.box(5.5D, 0.0D, 5.5D, 12.5D, 6.0D, 10.5D);
    protected static final VoxelShape SOUTH_AABB = Block.box(3.5D, 0.0D, 5.5D, 10.5D, 6.0D, 10.5D);

    public MugBlock(Properties properties) {
        super(properties);
    }

    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return switch (state.getValue(DIRECTION)) {
            case SOUTH -> SOUTH_AABB;
            case WEST -> WEST_AABB;
            case EAST -> EAST_AABB;
            // Covers NORTH and any other value.
            default -> NORTH_AABB;
        };
    }

    // Sneak-clicking picks the mug back up as an apple cider item.
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (player.isShiftKeyDown()) {
            level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
            player.addItem(new ItemStack(MMHItems.APPLE_CIDER.get()));
        }
        // Reached with or without sneaking, so the superclass decides the result either way.
        return super.useWithoutItem(state, level, pos, player, hitResult);
    }
}
