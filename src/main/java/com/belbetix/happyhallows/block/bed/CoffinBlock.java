/*
 * Defines a two-block coffin that acts as a bed. Placement puts the FOOT at the clicked block and
 * the HEAD one block further in the player's facing direction, and both halves carry FACING, PART,
 * OCCUPIED and LID_OPEN in their block state. Sleeping goes through the head half: useWithoutItem
 * starts sleep and moves the server player onto the coffin, and setBedOccupied copies OCCUPIED to
 * both halves and passes the sleeper to the head's block entity. Sneak-use flips LID_OPEN on both
 * halves together and sends a block event to each, while getTicker gives only the client a lid
 * animation ticker. Removal and breaking find the partner half from FACING and PART and clear it
 * as well.
 */
package com.belbetix.happyhallows.block.bed;

import com.belbetix.happyhallows.HappyHallows;
import com.belbetix.happyhallows.block.entity.bed.CoffinBlockEntity;
import com.belbetix.happyhallows.block.entity.bed.CoffinShapes;
import com.belbetix.happyhallows.init.MMHBlockEntities;
import com.belbetix.happyhallows.init.ModSounds;
import com.mojang.datafixers.util.Either;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A block with a block entity whose placement, removal, sleep and lid logic all rely on the two
 * halves sitting one block apart along FACING.
 */
public class CoffinBlock extends BaseEntityBlock {
    /**
     * Both halves store the same FACING, so the head of a coffin facing north is the block north
     * of its foot.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Tells the two halves apart; most partner lookups step along FACING from FOOT and against
     * FACING from HEAD.
     */
    public static final EnumProperty<BedPart> PART = EnumProperty.create("part", BedPart.class);
    /**
     * Set on both halves by setBedOccupied; getShape and the lid toggle both read it.
     */
    public static final BooleanProperty OCCUPIED = BlockStateProperties.OCCUPIED;
    /**
     * Kept equal on both halves by the sneak-use toggle and reset to false by setPlacedBy.
     */
    public static final BooleanProperty LID_OPEN = BooleanProperty.create("lid_open");

    /**
     * Event id passed to level.blockEvent on each half when the lid is toggled; the event data is
     * 1 for open and 0 for closed.
     */
    private static final int EVENT_LID_TOGGLE = 1;

    /**
     * Rebuilds the block from its properties alone, which is all this class needs to construct
     * itself.
     */
    public static final MapCodec<CoffinBlock> CODEC = simpleCodec(CoffinBlock::new);

    public CoffinBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is a north-facing, unoccupied HEAD with a closed lid;
        // getStateForPlacement and setPlacedBy replace FACING and PART when the block is placed.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(PART, BedPart.HEAD)
                .setValue(OCCUPIED, false)
                .setValue(LID_OPEN, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // All four properties must be registered here, or the setValue calls in the rest of the
        // class would fail.
        builder.add(FACING, PART, OCCUPIED, LID_OPEN);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        // Each half gets its own block entity, but only the head's is given the sleeping player in
        // setBedOccupied.
        return new CoffinBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The ticker exists only on the client and only when the type matches the coffin block
        // entity type; the server gets null, so nothing ticks there.
        return pLevel.isClientSide() ? createTickerHelper(pBlockEntityType, MMHBlockEntities.COFFIN_BE.get(),
                (level, pos, state, blockEntity) -> CoffinBlockEntity.lidAnimateTick(level, pos, state, blockEntity)) : null;
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        // Example: a player facing north who clicks (0, 64, 0) gets the foot there and the head at
        // (0, 64, -1).
        Direction direction = pContext.getHorizontalDirection();
        BlockPos clickedPos = pContext.getClickedPos();
        BlockPos otherHalfPos = clickedPos.relative(direction); // Calculate where the other half would go
        Level level = pContext.getLevel();

        // Placement is refused by returning null when the head position cannot be replaced or lies
        // outside the world border, so a half-coffin is never placed.
        if (level.getBlockState(otherHalfPos).canBeReplaced(pContext) && level.getWorldBorder().isWithinBounds(otherHalfPos)) {
            // The FOOT part is placed at the clicked position.
            // The HEAD part will be at otherHalfPos.
            return this.defaultBlockState().setValue(FACING, direction).setValue(PART, BedPart.FOOT);
        } else {
            return null; // Cannot place if the other half would be in an invalid space or outside world border.
        }
    }

    @Override
    public void setPlacedBy(Level pLevel, BlockPos pPos, BlockState pState, @Nullable LivingEntity pPlacer, ItemStack pStack) {
        // Runs after getStateForPlacement, so pState is the FOOT state with the player's facing.
        super.setPlacedBy(pLevel, pPos, pState, pPlacer, pStack);
        // Only the server writes the second half; the client receives both blocks through the
        // UPDATE_ALL updates.
        if (!pLevel.isClientSide()) {
            BlockPos headPos = pPos.relative(pState.getValue(FACING)); // pState has PART=FOOT
            // Set the head part.
            pLevel.setBlock(headPos, pState.setValue(PART, BedPart.HEAD).setValue(LID_OPEN, false).setValue(OCCUPIED, false), Block.UPDATE_ALL);
            // Ensure the foot part (at pPos) also has correct default states.
            pLevel.setBlock(pPos, pState.setValue(PART, BedPart.FOOT).setValue(LID_OPEN, false).setValue(OCCUPIED, false), Block.UPDATE_ALL);
            // Both positions are sent block updates so neighbours react to the new halves.
            pLevel.blockUpdated(pPos, Blocks.AIR);
            pLevel.blockUpdated(headPos, Blocks.AIR);
        }
    }

    @Override
    public void onRemove(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Only a change to another block type counts as removal; lid and occupancy toggles replace
        // the state with the same block and must not tear down the partner half.
        if (!pState.is(pNewState.getBlock())) {
            BlockEntity blockEntity = pLevel.getBlockEntity(pPos);
            if (blockEntity instanceof CoffinBlockEntity) {
                pLevel.removeBlockEntity(pPos);
            }
            BedPart bedPart = pState.getValue(PART);
            Direction facing = pState.getValue(FACING);
            BlockPos otherHalfPos;

            // The head's partner lies behind it, against FACING, and the foot's partner lies
            // ahead, along FACING.
            if (bedPart == BedPart.HEAD) {
                otherHalfPos = pPos.relative(facing.getOpposite());
            } else { // bedPart == BedPart.FOOT
                otherHalfPos = pPos.relative(facing);
            }

            BlockState otherHalfState = pLevel.getBlockState(otherHalfPos);
            // Check if the other half is the same block and is indeed the other part
            if (otherHalfState.is(this) && otherHalfState.getValue(PART) != bedPart) {
                pLevel.removeBlock(otherHalfPos, false); // Remove the other half
            }
        }
        super.onRemove(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool) {
        // A single item is dropped at the broken position, whichever half was hit, and then both
        // halves are removed.
        if (!level.isClientSide()) {
            Direction facing = state.getValue(FACING);
            BedPart part = state.getValue(PART);
            BlockPos otherHalfPos;

            if (part == BedPart.HEAD) {
                otherHalfPos = pos.relative(facing.getOpposite());
            } else {
                otherHalfPos = pos.relative(facing);
            }

            BlockState otherHalfState = level.getBlockState(otherHalfPos);
            // The partner is checked before anything is removed, so the later removal uses the
            // state seen before this break.
            boolean otherHalfExistsAndIsOurBlock = otherHalfState.is(this) && otherHalfState.getValue(PART) != part;

            // Drop only one item when a full bed is broken.
            // We always drop the item from the part that was just broken (pos).
            Block.popResource(level, pos, new ItemStack(this.asItem()));
            HappyHallows.LOGGER.info("Dropped one Coffin item at {}.", pos);

            // Remove the block that was interacted with (pos)
            level.removeBlock(pos, false);

            // If the other part still exists, remove it too.
            if (otherHalfExistsAndIsOurBlock) {
                level.removeBlock(otherHalfPos, false);
            }
        }
    }

    /**
     * Gives the head's FACING for the head and the reversed direction for the foot; the level and
     * position arguments are not used.
     */
    public Direction getBedDirection(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        Direction facing = pState.getValue(FACING);
        BedPart part = pState.getValue(PART);

        if (part == BedPart.HEAD) {
            return facing;
        } else { // part == BedPart.FOOT
            return facing.getOpposite();
        }
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only a main-hand use on the server does anything; client calls and off-hand uses fall
        // through to PASS.
        InteractionHand hand = player.getUsedItemHand();

        if (!level.isClientSide() && hand == InteractionHand.MAIN_HAND) {
            // Sneaking toggles the lid; a plain use tries to sleep.
            if (!player.isShiftKeyDown()) {
                // --- Logic for NORMAL RIGHT-CLICK: Sleep ---
                if (state.getValue(PART) == BedPart.HEAD) {
                    BlockPos headBlockPos = (state.getValue(PART) == BedPart.HEAD) ? pos : pos.relative(state.getValue(FACING));
                    // Sleep is started at the head position, and the Either carries a problem on
                    // the left or a Unit on success.
                    Either<Player.BedSleepingProblem, Unit> sleepResult = player.startSleepInBed(pos);

                    if (sleepResult.right().isPresent()) { // Sleep successful
                        player.sendSystemMessage(Component.literal("You settle into the coffin for a restful sleep..."));

                        if (player instanceof ServerPlayer serverPlayer) {
                            // requireNonNull throws if no advancement with this id is loaded on
                            // the server.
                            serverPlayer.getAdvancements().award(Objects.requireNonNull(serverPlayer.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("happyhallows", "sleep_like_the_dead"))),
                                    "slept_in_coffin");
                        }

                        // The sleeper is moved to the centre of the head block, shifted one pixel
                        // (1/16 block) along the facing axis and turned to a fixed yaw per
                        // direction.
                        Direction facingDirection = state.getValue(FACING);
                        double xOffset = 0.5;
                        double yOffset = 0.18;
                        double zOffset = 0.5;
                        float playerYaw = 0.0F; // Player's horizontal rotation / facing direction

                        // Only the four horizontal directions can occur, since FACING is a
                        // horizontal property.
                        switch (facingDirection) {
                            case NORTH:
                                playerYaw = 180.0F;
                                xOffset = 0.5;       // Player centered on block's X
                                zOffset = 0.5 - 0.0625;  // Shifted one pixel along Z
                                break;
                            case SOUTH:
                                playerYaw = 0.0F;
                                xOffset = 0.5;       // Player centered on block's X
                                zOffset = 0.5 + 0.0625;  // Shifted one pixel along Z
                                break;
                            case EAST:
                                playerYaw = 270.0F;
                                xOffset = 0.5 + 0.0625;  // Shifted one pixel along X
                                zOffset = 0.5;       // Player centered on block's Z
                                break;
                            case WEST:
                                playerYaw = 90.0F;
                                xOffset = 0.5 - 0.0625; // Shifted one pixel along X
                                zOffset = 0.5;       // Player centered on block's Z
                                break;
                        }

                        // Example: a north-facing head at (10, 64, 20) puts the player at (10.5,
                        // 64.18, 20.4375) with yaw 180.
                        Vec3 targetPos = new Vec3(headBlockPos.getX() + xOffset, headBlockPos.getY() + yOffset, headBlockPos.getZ() + zOffset);

                        if (player instanceof ServerPlayer serverPlayer) {
                            serverPlayer.teleportTo(serverPlayer.serverLevel(), targetPos.x(), targetPos.y(), targetPos.z(), playerYaw, 0.0F);
                            // The rotation is set again after the teleport, with the pitch level
                            // at zero.
                            serverPlayer.setYRot(playerYaw);
                            serverPlayer.setXRot(0.0F);
                        } else {
                            HappyHallows.LOGGER.warn("Player is not a ServerPlayer, skipping direct teleport. Player type: {}", player.getClass().getName());
                        }

                        return InteractionResult.SUCCESS;
                    } else { // Sleep failed
                        // The problem's message is shown to the player and logged, and the use
                        // reports FAIL.
                        player.sendSystemMessage(Component.literal("You cannot sleep here: " + sleepResult.left().get().getMessage().getString()));
                        HappyHallows.LOGGER.warn("Player.startSleepInBed failed with problem: {}", sleepResult.left().get().getMessage().getString());
                        return InteractionResult.FAIL;
                    }
                } else { // Clicked on the foot of the coffin with a normal click
                    player.sendSystemMessage(Component.literal("You must interact with the head of the coffin to sleep."));
                    return InteractionResult.FAIL;
                }
            } else {
                // --- Logic for SHIFT-RIGHT-CLICK: Open/Close Lid ---
                BlockPos headPos;
                BlockPos footPos;

                // Works out both halves from whichever one was clicked, using the same rule as
                // onRemove.
                if (state.getValue(PART) == BedPart.HEAD) {
                    headPos = pos;
                    footPos = pos.relative(state.getValue(FACING).getOpposite());
                } else {
                    footPos = pos;
                    headPos = pos.relative(state.getValue(FACING));
                }

                BlockState headState = level.getBlockState(headPos);
                BlockState footState = level.getBlockState(footPos);

                // If either half is missing, nothing is toggled, so the two halves cannot end up
                // with different lid states.
                if (!headState.is(this) || !footState.is(this)) {
                    return InteractionResult.FAIL;
                }

                // The head's OCCUPIED flag blocks the toggle while someone sleeps.
                if (headState.getValue(OCCUPIED)) {
                    player.sendSystemMessage(Component.literal("The coffin is currently occupied."));
                    return InteractionResult.FAIL;
                }

                boolean currentLidOpen = headState.getValue(LID_OPEN);
                boolean newLidOpen = !currentLidOpen;

                if (newLidOpen) { // If the lid is about to open
                    // The open sound plays at the clicked half with a pitch between 0.7 and 1.0;
                    // the close sound uses a fixed volume and pitch.
                    level.playSound(null, pos, ModSounds.COFFIN_OPEN.get(), SoundSource.BLOCKS, 0.7F, level.random.nextFloat() * -0.3F + 1.0F);
                } else {
                    level.playSound(null, pos, ModSounds.COFFIN_CLOSE.get(), SoundSource.BLOCKS, 0.5F, -0.1F);
                }

                // Both halves get the new LID_OPEN value, and a block event carrying it is then
                // queued at each half.
                level.setBlock(headPos, headState.setValue(LID_OPEN, newLidOpen), Block.UPDATE_ALL);
                level.setBlock(footPos, footState.setValue(LID_OPEN, newLidOpen), Block.UPDATE_ALL);
                level.blockEvent(headPos, this, EVENT_LID_TOGGLE, newLidOpen ? 1 : 0);
                level.blockEvent(footPos, this, EVENT_LID_TOGGLE, newLidOpen ? 1 : 0);

                player.sendSystemMessage(Component.literal("Coffin lid is now " + (newLidOpen ? "OPEN" : "CLOSED") + "."));
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public RenderShape getRenderShape(BlockState pState) {
        // Drawn with the block model.
        return RenderShape.MODEL;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context) {
        // An occupied coffin uses a separate shape set, both chosen by state in CoffinShapes.
        if (state.getValue(OCCUPIED)) {
            return CoffinShapes.getOccupiedShapeForState(state);
        } else {
            return CoffinShapes.getShapeForState(state);
        }
    }

    // This is crucial for the game to know this block can be slept in
    public boolean isBed(BlockState state, BlockGetter level, BlockPos pos, LivingEntity sleeper) {
        // Returns true for any state, half and sleeper.
        return true;
    }

    @Override
    public void setBedOccupied(BlockState state, Level level, BlockPos pos, LivingEntity sleeper, boolean occupied) {
        // The occupied flag is written first on this half and then on the partner, if the partner
        // is also this block.
        if (state.hasProperty(OCCUPIED)) {
            level.setBlock(pos, state.setValue(OCCUPIED, occupied), Block.UPDATE_ALL);
            BlockPos otherHalfPos;
            if (state.getValue(PART) == BedPart.HEAD) {
                otherHalfPos = pos.relative(state.getValue(FACING).getOpposite());
            } else {
                otherHalfPos = pos.relative(state.getValue(FACING));
            }
            BlockState otherHalfState = level.getBlockState(otherHalfPos);

            if (otherHalfState.getBlock() == this && otherHalfState.hasProperty(OCCUPIED)) {
                level.setBlock(otherHalfPos, otherHalfState.setValue(OCCUPIED, occupied), Block.UPDATE_ALL);
            }

            // Only the head's block entity gets the sleeper, and only when occupied is true;
            // clearing the flag leaves the block entity alone.
            if (state.getValue(PART) == BedPart.HEAD) {
                BlockEntity blockEntity = level.getBlockEntity(pos);
                if (blockEntity instanceof CoffinBlockEntity coffin && occupied) {
                    coffin.setSleepingPlayer(sleeper);
                }
            }
        }
    }

    @Override
    public Optional<ServerPlayer.RespawnPosAngle> getRespawnPosition(@NotNull BlockState state, EntityType<?> entityType, LevelReader levelReader, BlockPos pos, float orientation) {
        // Only the head gives a respawn point, so a request for the foot yields none.
        if (state.getValue(PART) != BedPart.HEAD) {
            return Optional.empty();
        }
        Direction facingDirection = state.getValue(FACING);
        // The respawn block is the one beyond the head along FACING, and both it and the block
        // above must be replaceable so the player has two free blocks.
        BlockPos respawnBlockPos = pos.relative(facingDirection);
        boolean isFreeAndSafe = levelReader.getBlockState(respawnBlockPos).canBeReplaced() &&
                levelReader.getBlockState(respawnBlockPos.above()).canBeReplaced();

        if (!isFreeAndSafe) {
            HappyHallows.LOGGER.warn("Respawn position at {} is obstructed or invalid.", respawnBlockPos);
            return Optional.empty();
        }


        double xOffset = 0.5;
        // The small lift puts the feet just above the floor of the respawn block.
        double yOffset = 0.001; // Player's feet on the floor of the respawnBlockPos
        double zOffset = 0.5;
        // Example: a head at (10, 64, 20) facing north gives respawn block (10, 64, 19), position
        // (10.5, 64.001, 19.5) and yaw 180.
        float respawnYaw = facingDirection.toYRot();

        Vec3 respawnPos = new Vec3(respawnBlockPos.getX() + xOffset, respawnBlockPos.getY() + yOffset, respawnBlockPos.getZ() + zOffset);
        HappyHallows.LOGGER.info("getRespawnPosition called for Coffin at {}. Respawning at BlockPos: {} (World coords: {}), with Yaw: {}",
                pos, respawnBlockPos, respawnPos, respawnYaw);
        return Optional.of(new ServerPlayer.RespawnPosAngle(respawnPos, respawnYaw));
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // The gray instruction line is added before anything the parent class appends.
        tooltipComponents.add(Component.translatable("tooltip.happyhallows.coffin_instructions").withStyle(ChatFormatting.GRAY));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
