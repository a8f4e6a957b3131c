/*
 * Defines a crystal-ball block whose block entity does the per-tick work and whose state carries
 * five properties, one of which, the light level, sets the light the block gives off. On the
 * server, a right-click either starts a question by telling the block entity the asking player's
 * UUID and the current game time, or, with an item in the main hand at night under a full moon,
 * manifests a nearby ghost and grants an advancement. While the block entity reports it is still
 * waiting, both interaction paths only send a patience message.
 */
package com.belbetix.happyhallows.block.ball;

import com.belbetix.happyhallows.block.entity.ball.CrystalBallBlockEntity;
import com.belbetix.happyhallows.entity.GhostEntity;
import com.belbetix.happyhallows.init.MMHBlockEntities;
import com.belbetix.happyhallows.init.ModSounds;
import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class CrystalBallBlock extends BaseEntityBlock {
    /**
     * simpleCodec builds the block again from its properties alone; codec() returns this instance.
     */
    public static final MapCodec<CrystalBallBlock> CODEC = simpleCodec(CrystalBallBlock::new);

    public static final BooleanProperty IS_WAITING = BooleanProperty.create("waiting");
    public static final BooleanProperty IS_GLOWING = BooleanProperty.create("glowing");
    public static final BooleanProperty IS_SPECIAL_NIGHT = BooleanProperty.create("special");
    public static final BooleanProperty HAS_SUMMONED_THIS_CYCLE = BooleanProperty.create("summoned");
    /**
     * Range is 0 to 5 inclusive, and getLightEmission returns it unchanged, so the block never
     * emits more than light 5.
     */
    public static final IntegerProperty LIGHT_LEVEL = IntegerProperty.create("light_level", 0, 5);

    /**
     * Block.box takes pixel coordinates from 0 to 16. This base slab spans x 3 to 13 and z 4 to
     * 12, and BASE_NS is the same slab turned 90 degrees, so together they form a cross-shaped
     * footprint; the collars pair up the same way.
     */
    public static final VoxelShape BASE_EW = Block.box(3,0,4,13,2,12);
    public static final VoxelShape BASE_NS = Block.box(4,0,3,12,2,13);
    public static final VoxelShape COLLAR_NS = Block.box(5,2,4,11,3,12);
    public static final VoxelShape COLLAR_EW = Block.box(4,2,5,12,3,11);
    public static final VoxelShape STEM = Block.box(5,3,5,11,5,11);
    public static final VoxelShape ORB = Block.box(4,5,4,12,13,12);
    /**
     * One combined shape serves every state, whatever the property values, and its top is the orb
     * at 13 of 16 pixels.
     */
    public static final VoxelShape BLOCK = Shapes.or(BASE_EW, BASE_NS, COLLAR_NS, COLLAR_EW, STEM, ORB);

    public CrystalBallBlock(BlockBehaviour.Properties properties) {
        // noOcclusion is needed because the shape does not fill the cube, so the faces of
        // neighbouring blocks must still render.
        super(properties.mapColor(MapColor.COLOR_PURPLE).strength(0.3F).noOcclusion()
                .sound(SoundType.GLASS));
        // A newly placed ball starts dark, not waiting, not glowing and not marked as summoned.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(IS_WAITING, false)
                .setValue(IS_GLOWING, false)
                .setValue(IS_SPECIAL_NIGHT, false)
                .setValue(HAS_SUMMONED_THIS_CYCLE, false)
                .setValue(LIGHT_LEVEL, 0)
        );
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Each property must be registered here; without that, the setValue calls in the
        // constructor would throw.
        builder.add(IS_WAITING, IS_GLOWING, IS_SPECIAL_NIGHT, HAS_SUMMONED_THIS_CYCLE, LIGHT_LEVEL);
    }

    @Override protected MapCodec<? extends BaseEntityBlock> codec() { return CODEC; }
    @Override public RenderShape getRenderShape(BlockState pState) { return RenderShape.MODEL; }

    @Override
    public VoxelShape getShape(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        return BLOCK;
    }


    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CrystalBallBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // createTickerHelper returns a ticker only when the requested type matches CRYSTAL_BALL_BE
        // and null otherwise. Nothing here checks the side, so the ticker is offered to client and
        // server levels alike.
        return createTickerHelper(
                type,
                MMHBlockEntities.CRYSTAL_BALL_BE.get(),
                (l, pos, st, be) -> CrystalBallBlockEntity.tick(l, pos, st, be));
    }
    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        // Emission is read straight from the state, so whatever changes LIGHT_LEVEL also changes
        // the lighting.
        return state.getValue(LIGHT_LEVEL);
    }


    @Override
    public void animateTick(BlockState blockState, Level level, BlockPos blockPos, RandomSource randomSource) {
    }


    @Override
    protected InteractionResult useWithoutItem(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, BlockHitResult pHitResult) {
        // All handling is server-side; the client gets PASS.
        if (!pLevel.isClientSide()) {
            if (pLevel.getBlockEntity(pPos) instanceof CrystalBallBlockEntity be) {
                if (!be.isWaitingForAnswer()) {
                    pPlayer.sendSystemMessage(Component.literal("The Crystal Ball swirls with mystic energies. The Spirits are listening...Speak your question, and the fates shall reveal your answer.").withStyle(ChatFormatting.DARK_PURPLE));
                    // The game time recorded with the UUID marks when the question was asked.
                    be.requestAnswer(pPlayer.getUUID(), pLevel.getGameTime());
                    pLevel.playSound(null, pPos, ModSounds.WHISPERS.get(), SoundSource.BLOCKS);
                } else {
                    pPlayer.sendSystemMessage(Component.literal("Patience...you must wait for the Spirits to answer.").withStyle(ChatFormatting.DARK_PURPLE));
                }
            }
            // The server returns FAIL whether a question started, the ball was busy, or no
            // crystal-ball block entity was found.
            return InteractionResult.FAIL;
        }
        return InteractionResult.PASS;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack pStack, BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHitResult) {
        // Only the main hand is handled. Off-hand uses and client calls return
        // PASS_TO_DEFAULT_BLOCK_INTERACTION, which hands the click on to the default handling.
        if (!pLevel.isClientSide() && pHand == InteractionHand.MAIN_HAND) {
            if (pLevel.getBlockEntity(pPos) instanceof CrystalBallBlockEntity be) {
                if (!be.isWaitingForAnswer()) {
                    // The ghost attempt comes first, and a question starts only when no ghost was
                    // manifested, so a single click never does both.
                    if (tryManifestGhost(pLevel, pPos)) {
                        pPlayer.sendSystemMessage(Component.literal("The Crystal Ball churns as the Spirits whisper loudly. Something has broken free of the veil this night!").withStyle(ChatFormatting.DARK_PURPLE));
                        // The cast relies on this branch running only on the server, where the
                        // player is a ServerPlayer.
                        var serverPlayer = (ServerPlayer) pPlayer;
                        var id = ResourceLocation.fromNamespaceAndPath("happyhallows", "manifest_ghost");
                        var advancement = serverPlayer.server.getAdvancements().get(id);
                        // The lookup yields null when no advancement with this id is loaded, and
                        // then no award is made. The second argument names the criterion to
                        // complete.
                        if (advancement != null) {
                            serverPlayer.getAdvancements().award(advancement, "manifest_ghost");
                        }
                    }
                    else {
                        pPlayer.sendSystemMessage(Component.literal("The Crystal Ball swirls with mystic energies. The Spirits are listening...Speak your question, and the fates shall reveal your answer.").withStyle(ChatFormatting.DARK_PURPLE));
                        be.requestAnswer(pPlayer.getUUID(), pLevel.getGameTime());
                        pLevel.playSound(null, pPos, ModSounds.WHISPERS.get(), SoundSource.BLOCKS);                    }
                } else {
                    pPlayer.sendSystemMessage(Component.literal("Patience...you must wait for the Spirits to answer.").withStyle(ChatFormatting.DARK_PURPLE));
                }
            }
            return ItemInteractionResult.FAIL;
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    // Manifests the first unmanifested ghost nearby, but only at night during a full moon.
    private boolean tryManifestGhost(Level level, BlockPos pos) {
        if (level instanceof ServerLevel serverLevel) {
            // Day time keeps counting past 24000, so the modulo reduces it to a time within one
            // day; for example, 37000 becomes 13000, which counts as night.
            long timeOfDay = level.getDayTime() % 24000;
            // The night window is inclusive at both ends, from 13000 to 23000.
            boolean isNight = timeOfDay >= 13000 && timeOfDay <= 23000;
            // Moon phase 0 is the full moon.
            boolean isFullMoon = level.getMoonPhase() == 0;

            if (isNight && isFullMoon) {
                // The block's unit box grows by 16 on every side, giving a 33 by 33 by 33 search
                // volume centred on the ball.
                AABB area = new AABB(pos).inflate(16.0D);
                List<GhostEntity> candidates = serverLevel.getEntitiesOfClass(GhostEntity.class, area);

                // Ghosts that are already manifested are skipped, and the loop stops at the first
                // one that is not, in the order getEntitiesOfClass returned them. The method
                // returns false when the list is empty or every ghost in it is already manifested.
                for (GhostEntity ghost : candidates) {
                    if (!ghost.isManifested()) {
                        ghost.setManifested(true);
                        level.playSound(null, pos, ModSounds.WHISPERS.get(), SoundSource.BLOCKS, 1.0f, 1.0F);
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
