/*
 * Defines a decorative candelabra that can be lit with flint and steel and put out by hand, with a
 * LIT state that drives its light level and flame particles. Its outline is a fixed central stem
 * joined with one of two arm sets, chosen by facing: the arms span along X for north and south and
 * along Z for east and west. The same facing picks where the three flames are spawned, so the
 * particles sit on top of the modelled candles.
 */
package com.belbetix.happyhallows.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class CandelabraBlock extends HorizontalDecoBlock {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    /**
     * Box coordinates are in sixteenths of a block; CANDLE_M's top at 19 reaches 19/16 = 1.1875
     * blocks, above the block's own space.
     */
    protected static final VoxelShape BASE1 = Block.box(4.5, 0, 5.5, 11.5, 1, 10.5);
    protected static final VoxelShape BASE2 = Block.box(5.5, 1, 4.5, 10.5, 2, 11.5);
    protected static final VoxelShape POLE = Block.box(7.5, 2, 7.5, 8.5, 12, 8.5);
    protected static final VoxelShape BLOB = Block.box(6.5, 3, 6.5, 9.5, 5, 9.5);
    protected static final VoxelShape BLOB1 = Block.box(6.5, 7, 6.5, 9.5, 8, 9.5);
    protected static final VoxelShape HOLDERM = Block.box(6.5,12,6.5, 9.5, 13, 9.5);
    protected static final VoxelShape CANDLE_M = Block.box(7,13,7,9,19,9);

    /**
     * The stem pieces are merged once into a single shape, shared by both facings.
     */
    protected static final VoxelShape CANDELABRA_BASE = Shapes.or(BASE1,
            new VoxelShape[]{
                    BASE2,
                    POLE,
                    BLOB,
                    BLOB1,
                    HOLDERM,
                    CANDLE_M
            }
    );

    //NORTH AND SOUTH ARMS
    protected static final VoxelShape MID_NS = Block.box(5.5,9,7.5, 10.5, 10, 8.5);

    /**
     * Each arm piece pairs with a mirrored twin; the north/south set is the east/west set with the
     * X and Z ranges swapped.
     */
    protected static final VoxelShape LEFTVNS = Block.box(4.5,6,7.5, 5.5, 9, 8.5);
    protected static final VoxelShape RIGHTVNS = Block.box(10.5,6,7.5, 11.5, 9, 8.5);

    protected static final VoxelShape LEFTHNS = Block.box(2.5,5,7.5, 4.5, 6, 8.5);
    protected static final VoxelShape RIGHTHNS = Block.box(11.5,5,7.5, 13.5, 6, 8.5);

    protected static final VoxelShape LEFTMNS = Block.box(1.5,6,7.5, 2.5, 7, 8.5);
    protected static final VoxelShape RIGHTMNS = Block.box(13.5,6,7.5, 14.5, 7, 8.5);

    protected static final VoxelShape LEFT_NS = Block.box(0.5,7,6.5, 3.5, 8, 9.5);
    protected static final VoxelShape RIGHT_NS = Block.box(12.5,7,6.5, 15.5, 8, 9.5);

    protected static final VoxelShape CANDLE_L_NS = Block.box(1,8,7,3,14,9);
    protected static final VoxelShape CANDLE_R_NS = Block.box(13,8,7,15,14,9);

    protected static final VoxelShape SHAPES_NS = Shapes.or(MID_NS,
            new VoxelShape[]{
                    LEFTVNS, RIGHTVNS,
                    LEFTHNS, RIGHTHNS,
                    LEFTMNS, RIGHTMNS,
                    LEFT_NS, RIGHT_NS,
                    CANDLE_L_NS, CANDLE_R_NS
            }
    );

    //EAST AND WEST ARMS
    protected static final VoxelShape MID_EW = Block.box(7.5,9,5.5, 8.5, 10, 10.5);

    protected static final VoxelShape LEFTVEW = Block.box(7.5,6,4.5, 8.5, 9, 5.5);
    protected static final VoxelShape RIGHTVEW = Block.box(7.5,6,10.5, 8.5, 9, 11.5);

    protected static final VoxelShape LEFTHEW = Block.box(7.5,5,2.5, 8.5, 6, 4.5);
    protected static final VoxelShape RIGHTHEW = Block.box(7.5,5,11.5, 8.5, 6, 13.5);

    protected static final VoxelShape LEFTMEW = Block.box(7.5,6,1.5, 8.5, 7, 2.5);
    protected static final VoxelShape RIGHTMEW = Block.box(7.5,6,13.5, 8.5, 7, 14.5);

    protected static final VoxelShape LEFT_EW = Block.box(6.5,7,0.5, 9.5, 8, 3.5);
    protected static final VoxelShape RIGHT_EW = Block.box(6.5,7,12.5, 9.5, 8, 15.5);

    protected static final VoxelShape CANDLE_L_EW = Block.box(7,8,1,9,14,3);
    protected static final VoxelShape CANDLE_R_EW = Block.box(7,8,13,9,14,15);

    protected static final VoxelShape SHAPES_EW = Shapes.or(MID_EW,
            new VoxelShape[]{
                    LEFTVEW, RIGHTVEW,
                    LEFTHEW, RIGHTHEW,
                    LEFTMEW, RIGHTMEW,
                    LEFT_EW, RIGHT_EW,
                    CANDLE_L_EW, CANDLE_R_EW
            }
    );



    //Base Shape, plus Pieces
    protected static final VoxelShape CANDELABRA_NS = Shapes.or(CANDELABRA_BASE, SHAPES_NS);
    protected static final VoxelShape CANDELABRA_EW = Shapes.or(CANDELABRA_BASE, SHAPES_EW);

    public CandelabraBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Starts the candelabra facing north and unlit.
        this.registerDefaultState(this.defaultBlockState().setValue(FACING, Direction.NORTH).setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Both LIT and DIRECTION must be listed here; any property missing from the state
        // definition cannot be read or set on its states.
        pBuilder.add(LIT, DIRECTION);
    }

    @Override
    public @NotNull VoxelShape getShape(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context) {
        // Returns a precomputed shape; the default arm falls back to the north/south shape for any
        // other facing.
        return switch (state.getValue(FACING)) {
            case NORTH, SOUTH -> CANDELABRA_NS;
            case WEST, EAST -> CANDELABRA_EW;
            default -> CANDELABRA_NS;
        };
    }

    // Flint and steel lights an unlit candelabra
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Only an unlit candelabra changes; using flint and steel on a lit one leaves the state as
        // it is.
        if (stack.getItem() == Items.FLINT_AND_STEEL && !state.getValue(LIT)) {
            level.setBlockAndUpdate(pos, state.setValue(LIT, true));
        }

        // The result returned always comes from the parent, whether or not the block was just lit.
        return super.useItemOn(stack, state, level, pos, player, hand, hitResult);
    }

    /**
     * An empty-handed use puts out a lit candelabra; on an unlit one nothing changes, but the use
     * still reports SUCCESS.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, BlockHitResult pHitResult) {
        if (pState.getValue(LIT)) {
            pLevel.playSound(pPlayer, pPos, SoundEvents.CANDLE_EXTINGUISH, SoundSource.BLOCKS);
            pLevel.setBlockAndUpdate(pPos, pState.setValue(LIT, false));
            // A single smoke puff rises at 1.3 blocks above the base, the same height as the
            // centre flame, just over the middle candle's 1.1875 top.
            pLevel.addParticle(ParticleTypes.SMOKE, pPos.getX() + 0.5F, (pPos.getY() + 1.3F), pPos.getZ() + 0.5F, 0.0, 0.0, 0.0);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void animateTick(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        // Flames are spawned only while lit; the facing picks the axis the two side candles lie
        // on.
        if (pState.getValue(LIT)) {
            if(pState.getValue(DIRECTION)== Direction.NORTH || pState.getValue(DIRECTION)==Direction.SOUTH) {
                // The side flames sit at the side candles' centres: the candle from 1 to 3
                // sixteenths centres at 2/16 = 0.125, and its top at 14/16 = 0.875 gives a flame
                // height of 0.975.
                pLevel.addParticle(ParticleTypes.SMALL_FLAME, pPos.getX() + 0.125F, (pPos.getY() + 0.975F), pPos.getZ() + 0.5F, 0.0, 0.0, 0.0);
                pLevel.addParticle(ParticleTypes.SMALL_FLAME, pPos.getX() + 0.5F, (pPos.getY() + 1.3F), pPos.getZ() + 0.5F, 0.0, 0.0, 0.0);
                pLevel.addParticle(ParticleTypes.SMALL_FLAME, pPos.getX() + 0.875F, (pPos.getY() + 0.975F), pPos.getZ() + 0.5F, 0.0, 0.0, 0.0);
            }
            // The east/west case mirrors the offsets above onto Z, matching the arm boxes' swapped
            // axes.
            if(pState.getValue(DIRECTION)== Direction.WEST || pState.getValue(DIRECTION)==Direction.EAST) {
                pLevel.addParticle(ParticleTypes.SMALL_FLAME, pPos.getX() + 0.5F, (pPos.getY() + 0.975F), pPos.getZ() + 0.125F, 0.0, 0.0, 0.0);
                pLevel.addParticle(ParticleTypes.SMALL_FLAME, pPos.getX() + 0.5F, (pPos.getY() + 1.3F), pPos.getZ() + 0.5F, 0.0, 0.0, 0.0);
                pLevel.addParticle(ParticleTypes.SMALL_FLAME, pPos.getX() + 0.5F, (pPos.getY() + 0.975F), pPos.getZ() + 0.875F, 0.0, 0.0, 0.0);
            }
        }
        super.animateTick(pState, pLevel, pPos, pRandom);
    }
    @Override
    public int getLightEmission(BlockState pState, BlockGetter level, BlockPos pos) {
        // A lit candelabra emits light level 9; unlit, it defers to the parent's value.
        if(pState.getValue(LIT)){
            return 9;
        }
        return super.getLightEmission(pState,level,pos);
    }
}
