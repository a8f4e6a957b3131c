package com.belbetix.happyhallows.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Decoration that faces one of the four horizontal directions, turned toward the player who
 * places it. Used as is for garlands, gravestones and mantel decorations.
 */
public class HorizontalDecoBlock extends HorizontalDirectionalBlock {
    public static final MapCodec<HorizontalDecoBlock> CODEC = simpleCodec(HorizontalDecoBlock::new);

    /**
     * The same property object as FACING, so subclasses may register or read either name.
     */
    public static final DirectionProperty DIRECTION = FACING;

    public HorizontalDecoBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends HorizontalDecoBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    // Starts from the default state, so a subclass keeps its other default values (LIT, USED).
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }
}
