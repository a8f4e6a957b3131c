/*
 * A skull topped with three candles that flint and steel lights and an empty-hand click puts out,
 * tracked by the LIT and USED state flags plus a facing. The outline joins the skull box with
 * three candle boxes laid out for the facing, animateTick puts a flame over each candle while lit,
 * and getLightEmission gives light level 9 while lit. USED becomes true on any lighting or
 * extinguishing, and no code path here sets it back to false.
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SkullCandleDecoBlock extends HorizontalDecoBlock {

    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    /**
     * Custom flag, saved as "used" in the block state.
     */
    public static final BooleanProperty USED = BooleanProperty.create("used");

    /**
     * An 8 by 8 by 8 pixel cube centred on the block floor, so the skull top sits at y 8 where
     * every candle box starts.
     */
    protected static final VoxelShape SKULL = Block.box(4.0D, 0.0D, 4.0D, 12.0D, 8.0D, 12.0D);

    protected static final VoxelShape CANDLES = Block.box(5.5D, 8.0D, 5.5D, 10.5D, 14.0D, 10.5D);
    /**
     * Each facing has three candles reaching 6, 5 and 3 pixels above the skull (tops at y 14, 13
     * and 11).
     */
    protected static final VoxelShape CANDLE1S = Block.box(5.5D, 8.0D, 8.5D, 7.5D, 14.0D, 10.5D);
    protected static final VoxelShape CANDLE2S = Block.box(8.5D, 8.0D, 7.5D, 10.5D, 13.0D, 9.5D);
    protected static final VoxelShape CANDLE3S = Block.box(7.0D, 8.0D, 5.5D, 9.0D, 11.0D, 7.5D);

    /**
     * The north candles are the south ones turned 180 degrees about the block centre: CANDLE1S x
     * 5.5 to 7.5 becomes CANDLE1N x 8.5 to 10.5, since 16 minus 7.5 is 8.5; east and west pair up
     * the same way.
     */
    protected static final VoxelShape CANDLE1N = Block.box(8.5D, 8.0D, 5.5D, 10.5D, 14.0D, 7.5D);
    protected static final VoxelShape CANDLE2N = Block.box(5.5D, 8.0D, 6.5D, 7.5D, 13.0D, 8.5D);
    protected static final VoxelShape CANDLE3N = Block.box(7.0D, 8.0D, 8.5D, 9.0D, 11.0D, 10.5D);

    protected static final VoxelShape CANDLE1E = Block.box(8.5D, 8.0D, 8.5D, 10.5D, 14.0D, 10.5D);
    protected static final VoxelShape CANDLE2E = Block.box(7.5D, 8.0D, 5.5D, 9.5D, 13.0D, 7.5D);
    protected static final VoxelShape CANDLE3E = Block.box(5.5D, 8.0D, 7.0D, 7.5D, 11.0D, 9.0D);

    protected static final VoxelShape CANDLE1W = Block.box(5.5D, 8.0D, 5.5D, 7.5D, 14.0D, 7.5D);
    protected static final VoxelShape CANDLE2W = Block.box(6.5D, 8.0D, 8.5D, 8.5D, 13.0D, 10.5D);
    protected static final VoxelShape CANDLE3W = Block.box(8.5D, 8.0D, 7.0D, 10.5D, 11.0D, 9.0D);

    protected static final VoxelShape CANDLES_N = Shapes.or(CANDLE1N, CANDLE2N, CANDLE3N);
    protected static final VoxelShape CANDLES_E = Shapes.or(CANDLE1E, CANDLE2E, CANDLE3E);
    protected static final VoxelShape CANDLES_S = Shapes.or(CANDLE1S, CANDLE2S, CANDLE3S);
    protected static final VoxelShape CANDLES_W = Shapes.or(CANDLE1W, CANDLE2W, CANDLE3W);

    /**
     * The full outline reaches y 14, the top of the tallest candle, not just the skull's y 8.
     */
    protected static final VoxelShape SKULL_AABB_N = Shapes.or(SKULL, CANDLES_N);
    protected static final VoxelShape SKULL_AABB_E = Shapes.or(SKULL, CANDLES_E);
    protected static final VoxelShape SKULL_AABB_S = Shapes.or(SKULL, CANDLES_S);
    protected static final VoxelShape SKULL_AABB_W = Shapes.or(SKULL, CANDLES_W);

    public SkullCandleDecoBlock(Properties properties) {
        super(properties);
        // Default state faces north, unlit and unused.
        this.registerDefaultState(this.defaultBlockState().setValue(FACING, Direction.NORTH).setValue(LIT, false).setValue(USED, false));
    }

    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return switch (state.getValue(FACING)) {
            case EAST -> SKULL_AABB_E;
            case SOUTH -> SKULL_AABB_S;
            case WEST -> SKULL_AABB_W;
            default -> SKULL_AABB_N;
        };
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hitResult) {
        // Both checks read the state passed in, not what the first write stored. Tracing it, an
        // unlit block ends lit and used (the second write repeats or extends the first), and a lit
        // block keeps LIT true while the first write sets nothing new. So any flint and steel
        // click leaves the block lit and used.
        if (stack.getItem() == Items.FLINT_AND_STEEL) {
            if (!state.getValue(USED)) {
                level.setBlockAndUpdate(pos, state.setValue(LIT, true).setValue(USED, true));
            } else {
                level.setBlockAndUpdate(pos, state.setValue(LIT, true));
            }
        }
        if (stack.getItem() == Items.FLINT_AND_STEEL) {
            if (!state.getValue(LIT)) {
                level.setBlockAndUpdate(pos, state.setValue(LIT, true).setValue(USED, true));
            }
        }
        // The lighting above never changes the returned result, which comes from the superclass.
        return super.useItemOn(stack, state, level, pos, player, hand, hitResult);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only a lit block reacts; an unlit one is left as it is.
        if (state.getValue(LIT)) {
            level.playSound(player, pos, SoundEvents.CANDLE_EXTINGUISH, SoundSource.BLOCKS);
            level.setBlockAndUpdate(pos, state.setValue(LIT, false).setValue(USED, true));
            // One smoke puff, centred horizontally and 0.98 of a block up, just above the tallest
            // candle top at 0.875.
            level.addParticle(ParticleTypes.SMOKE, pos.getX() + 0.5F, pos.getY() + 0.98F, pos.getZ() + 0.5F, 0.0D, 0.0D, 0.0D);
        }

        // Returned whether or not anything was put out.
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // getValue and setValue on this block only work for properties registered here or by the
        // superclass chain.
        pBuilder.add(LIT, USED, DIRECTION);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (state.getValue(LIT)) {
            // Each flame sits about 0.1 block over one candle top. For north, the flame at (0.5,
            // 0.79, 0.6) is over CANDLE3N, centred at x 8/16 and z 9.5/16 with its top at 11/16 =
            // 0.69; the 0.9 and 0.98 flames match CANDLE2N and CANDLE1N the same way.
            if (state.getValue(DIRECTION) == Direction.NORTH) {
                level.addParticle(ParticleTypes.SMALL_FLAME, pos.getX() + 0.5F, pos.getY() + 0.79F, pos.getZ() + 0.6F, 0.0D, 0.0D, 0.0D);
                level.addParticle(ParticleTypes.SMALL_FLAME, pos.getX() + 0.4F, pos.getY() + 0.9F, pos.getZ() + 0.47F, 0.0D, 0.0D, 0.0D);
                level.addParticle(ParticleTypes.SMALL_FLAME, pos.getX() + 0.6F, pos.getY() + 0.98F, pos.getZ() + 0.4F, 0.0D, 0.0D, 0.0D);
            }
            // South, west and east use the same three heights, with the horizontal offsets turned
            // to match those facings' candle boxes.
            if (state.getValue(DIRECTION) == Direction.SOUTH) {
                level.addParticle(ParticleTypes.SMALL_FLAME, pos.getX() + 0.5F, pos.getY() + 0.79F, pos.getZ() + 0.4F, 0.0D, 0.0D, 0.0D);
                level.addParticle(ParticleTypes.SMALL_FLAME, pos.getX() + 0.6F, pos.getY() + 0.9F, pos.getZ() + 0.53F, 0.0D, 0.0D, 0.0D);
                level.addParticle(ParticleTypes.SMALL_FLAME, pos.getX() + 0.4F, pos.getY() + 0.98F, pos.getZ() + 0.6F, 0.0D, 0.0D, 0.0D);
            }
            if (state.getValue(DIRECTION) == Direction.WEST) {
                level.addParticle(ParticleTypes.SMALL_FLAME, pos.getX() + 0.6F, pos.getY() + 0.79F, pos.getZ() + 0.5F, 0.0D, 0.0D, 0.0D);
                level.addParticle(ParticleTypes.SMALL_FLAME, pos.getX() + 0.47F, pos.getY() + 0.9F, pos.getZ() + 0.6F, 0.0D, 0.0D, 0.0D);
                level.addParticle(ParticleTypes.SMALL_FLAME, pos.getX() + 0.4F, pos.getY() + 0.98F, pos.getZ() + 0.4F, 0.0D, 0.0D, 0.0D);
            }
            if (state.getValue(DIRECTION) == Direction.EAST) {
                level.addParticle(ParticleTypes.SMALL_FLAME, pos.getX() + 0.4F, pos.getY() + 0.79F, pos.getZ() + 0.5F, 0.0D, 0.0D, 0.0D);
                level.addParticle(ParticleTypes.SMALL_FLAME, pos.getX() + 0.53F, pos.getY() + 0.9F, pos.getZ() + 0.4F, 0.0D, 0.0D, 0.0D);
                level.addParticle(ParticleTypes.SMALL_FLAME, pos.getX() + 0.6F, pos.getY() + 0.98F, pos.getZ() + 0.6F, 0.0D, 0.0D, 0.0D);
            }
        }
        super.animateTick(state, level, pos, random);
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        if (state.getValue(LIT)) {
            // Light levels run 0 to 15; an unlit block falls back to whatever the superclass
            // gives.
            return 9;
        }
        return super.getLightEmission(state, level, pos);
    }
}
