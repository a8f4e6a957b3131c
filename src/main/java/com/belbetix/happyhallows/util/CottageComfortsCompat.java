/*
 * Optional integration with the cottagecomforts mod, which finds that mod's blocks and seat entity
 * by registry id so none of its classes are referenced. Each helper other than isLoaded returns a
 * neutral result when the mod is absent or the block doesn't match: false, null, -1, the
 * passenger's own position, or no change. A rocking seat entity is reused or spawned at the
 * chair's lower section. Dismounting sends the rider one block toward the chair's facing. Shutters
 * are toggled as a whole vertical column of the same block.
 */
package com.belbetix.happyhallows.util;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;

public class CottageComfortsCompat {
    private static final String MOD_ID = "cottagecomforts";
    private static final String ROCKING_CHAIR_PATH = "rocking_chair";

    private static final String ROCKING_SEAT_PATH = "rocking_seat";

    private static final String SINGLE_SHUTTER_PATH = "_single_shutter";
    private static final String DOUBLE_SHUTTER_PATH = "_double_shutter";

    public static boolean isLoaded() {
        return ModList.get().isLoaded(MOD_ID);
    }

    /**
     * Matches any path in the mod's namespace that contains "rocking_chair", such as
     * "oak_rocking_chair".
     */
    public static boolean isRockingChair(Block block) {
        if (!isLoaded()) return false;

        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return id != null
                && id.getNamespace().equals(MOD_ID)
                && id.getPath().contains(ROCKING_CHAIR_PATH);
    }

    public static Entity getOrCreateRockingSeat(Level level, BlockPos chairPos, float yaw) {
        if (!isLoaded()) return null;

        BlockState blockState = level.getBlockState(chairPos);
        // The property is found by its name "section" rather than by a shared constant. A value of
        // 1 moves the position one block down, so the seat always sits at the same block whichever
        // section was clicked.
        for (Property<?> property : blockState.getProperties()) {
            if (property.getName().equals("section") && property instanceof IntegerProperty intProp) {
                int section = blockState.getValue(intProp);
                if (section == 1) chairPos = chairPos.below();
                break;
            }
        }

        ResourceLocation seatId = ResourceLocation.fromNamespaceAndPath(MOD_ID, ROCKING_SEAT_PATH);

        EntityType<?> seatType = BuiltInRegistries.ENTITY_TYPE.get(seatId);
        // The entity type registry returns pig for an unknown id, so getting pig means the seat
        // type is not registered.
        if (seatType == EntityType.PIG) return null;

        // An existing live seat within the chair block, grown by half a block, is reused so
        // repeated sitting doesn't stack seats.
        List<? extends Entity> nearby = level.getEntities(
                seatType,
                new AABB(chairPos).inflate(0.5),
                Entity::isAlive
        );
        if (!nearby.isEmpty()) {
            return nearby.get(0);
        }

        Entity seat = seatType.create(level);
        if (seat == null) return null;

        // The seat is centred on the block, half a block up, turned to the caller's yaw with zero
        // pitch.
        seat.moveTo(
                chairPos.getX() + 0.5,
                chairPos.getY() + 0.5,
                chairPos.getZ() + 0.5,
                yaw,
                0.0F
        );

        level.addFreshEntity(seat);
        return seat;
    }

    public static Vec3 getRockingSeatDismountPosition(Level level, Entity seat, LivingEntity passenger) {
        if (!isLoaded() || seat == null) {
            return passenger.position();
        }

        BlockPos chairPos = seat.blockPosition();
        BlockState state = level.getBlockState(chairPos);

        if (!isRockingChair(state.getBlock())) {
            return passenger.position();
        }

        // For example, a chair at (10, 64, 5) facing north gives (10, 64, 4), returned as (10.5,
        // 64.0, 4.5).
        Direction facing = state.getValue(BlockStateProperties.HORIZONTAL_FACING);
        BlockPos dismountPos = chairPos.relative(facing);

        return Vec3.atBottomCenterOf(dismountPos);
    }

    /**
     * -1 covers both a block that isn't a rocking chair and a chair without a "section" property.
     */
    public static int getRockingChairSection(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (!isRockingChair(state.getBlock())) return -1;

        for (Property<?> property : state.getProperties()) {
            if (property.getName().equals("section") && property instanceof IntegerProperty intProp) {
                return state.getValue(intProp);
            }
        }
        return -1;
    }

    public static boolean isShutter(Block block) {
        if (!isLoaded()) return false;

        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        if (id == null || !id.getNamespace().equals(MOD_ID)) {
            return false;
        }

        String path = id.getPath();
        // Matches paths such as "oak_single_shutter" or "oak_double_shutter".
        return path.endsWith(SINGLE_SHUTTER_PATH) || path.endsWith(DOUBLE_SHUTTER_PATH);
    }

    public static void toggleShutter(Level level, BlockPos pos) {
        if (!isLoaded()) return;

        BlockState state = level.getBlockState(pos);
        if (!isShutter(state.getBlock())) return;

        // The new open value is the inverse of the clicked block's. The clicked block's hinge is
        // also copied to every block, so the whole column ends up matching.
        boolean open = !state.getValue(BlockStateProperties.OPEN);
        DoorHingeSide hinge = state.getValue(BlockStateProperties.DOOR_HINGE);

        Block block = state.getBlock();

        // Walks down, then up, through touching blocks of the same type. For example, shutters at
        // y 64 to 66 clicked at 65 give bottom 64 and top 66, and all three are set.
        BlockPos bottom = pos;
        while (level.getBlockState(bottom.below()).is(block)) {
            bottom = bottom.below();
        }

        BlockPos top = pos;
        while (level.getBlockState(top.above()).is(block)) {
            top = top.above();
        }

        for (BlockPos p = bottom; p.getY() <= top.getY(); p = p.above()) {
            BlockState s = level.getBlockState(p);

            // UPDATE_ALL notifies neighbours and sends the change to clients.
            level.setBlock(
                    p,
                    s.setValue(BlockStateProperties.OPEN, open)
                            .setValue(BlockStateProperties.DOOR_HINGE, hinge),
                    Block.UPDATE_ALL
            );
        }

        // A null player makes the sound play for every nearby player, including the one who
        // toggled it.
        if (open) {
            level.playSound(null, pos, SoundEvents.BAMBOO_WOOD_DOOR_OPEN,
                    SoundSource.BLOCKS, 1.0F, 1.0F);
        } else {
            level.playSound(null, pos, SoundEvents.BAMBOO_WOOD_DOOR_CLOSE,
                    SoundSource.BLOCKS, 1.0F, 1.0F);
        }

    }


}
