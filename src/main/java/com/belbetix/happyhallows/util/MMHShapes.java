package com.belbetix.happyhallows.util;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Turns and joins voxel shapes drawn for a block facing north. All turns are clockwise quarter
 * turns seen from above, about the block's vertical centre line.
 */
public class MMHShapes {

    /**
     * Turns a shape drawn facing north so that it faces the given horizontal direction. NORTH has
     * 2D data value 2, so the number of quarter turns is that value plus 2, modulo 4.
     */
    public static VoxelShape rotate(VoxelShape shape, Direction direction) {
        return turn(shape, (direction.get2DDataValue() + 2) % 4);
    }

    /**
     * Takes a shape facing south and returns it for all four facings, indexed by get2DDataValue:
     * SOUTH, WEST, NORTH, EAST, each one quarter turn on from the last.
     */
    public static VoxelShape[] getRotatedShapes(VoxelShape shape) {
        VoxelShape[] shapes = new VoxelShape[4];
        for (int i = 0; i < 4; i++) {
            shapes[i] = turn(shape, i);
        }
        return shapes;
    }

    /**
     * Joins every shape of the list into one. An empty list gives an empty shape.
     */
    public static VoxelShape combineShapes(List<VoxelShape> shapes) {
        VoxelShape combined = Shapes.empty();
        for (VoxelShape shape : shapes) {
            combined = Shapes.or(combined, shape);
        }
        return combined;
    }

    /**
     * Each quarter turn moves a box corner (x, z) to (1 - z, x), in block units.
     */
    private static VoxelShape turn(VoxelShape shape, int quarterTurns) {
        VoxelShape[] buffer = new VoxelShape[]{shape, Shapes.empty()};
        for (int i = 0; i < quarterTurns; i++) {
            buffer[0].forAllBoxes((minX, minY, minZ, maxX, maxY, maxZ) ->
                    buffer[1] = Shapes.or(buffer[1], Shapes.box(1 - maxZ, minY, minX, 1 - minZ, maxY, maxX)));
            buffer[0] = buffer[1];
            buffer[1] = Shapes.empty();
        }
        return buffer[0];
    }
}
