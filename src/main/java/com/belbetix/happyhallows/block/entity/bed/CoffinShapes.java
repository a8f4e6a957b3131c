/*
 * Builds and caches collision shapes for every block state of a coffin block, then serves them by
 * state. buildShapes must run first: it walks all the block's states and reads only FACING and
 * PART. For each state it puts together three shapes from small pixel-unit boxes, one per static
 * map: lid closed, lid open, and occupied. getShapeForState chooses between the closed and open
 * maps by the state's LID_OPEN value, while getOccupiedShapeForState reads the occupied map. Both
 * return a thin floor slab for any state that has no entry.
 */
package com.belbetix.happyhallows.block.entity.bed;

import com.belbetix.happyhallows.block.bed.CoffinBlock;
import com.belbetix.happyhallows.util.MMHShapes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Holds only static state. The three maps are filled together by buildShapes and are read by the
 * two getters, so every state that has an entry in one map has an entry in all three.
 */
public class CoffinShapes {
    /**
     * Shape with the lid closed, keyed by the exact BlockState. It includes the raised lid slabs,
     * and the interior is filled up to wall height.
     */
    private static final Map<BlockState, VoxelShape> SHAPES_CACHE = new HashMap<>();
    /**
     * Shape with the lid open, keyed by the exact BlockState. The walls are as tall as in the
     * closed shape, the interior is only a 2-pixel floor, and there are no lid pieces.
     */
    private static final Map<BlockState, VoxelShape> OPEN_SHAPES_CACHE = new HashMap<>();
    /**
     * Shape used while the coffin is occupied, keyed by the exact BlockState. Its wall heights
     * differ by part: 12 pixels at the head and 2 pixels at the foot.
     */
    private static final Map<BlockState, VoxelShape> OCCUPIED_SHAPES_CACHE = new HashMap<>();

    /**
     * Block.box takes coordinates in pixels from 0 to 16, so this is the full block footprint but
     * only 1/16 of a block high. It is returned for any state whose entry is missing, for example
     * before buildShapes has run.
     */
    private static final VoxelShape FALLBACK_SHAPE = Block.box(0D, 0D, 0D, 16D, 1D, 16D);

    /**
     * Must be given the coffin block whose states will later be looked up, because entries are
     * keyed by those exact BlockState instances. Passing any other block leaves the getters on the
     * fallback shape, and the states' FACING and PART reads may fail.
     */
    public static void buildShapes(CoffinBlock coffinBlockInstance) {
        // Clearing first means that a second call replaces every entry instead of mixing in shapes
        // keyed by states from an earlier block instance.
        SHAPES_CACHE.clear();
        OPEN_SHAPES_CACHE.clear();
        OCCUPIED_SHAPES_CACHE.clear();


        // Visits each possible state, including every LID_OPEN value and any other property
        // combination. Geometry depends only on FACING and PART, so states that differ in other
        // properties receive equal shapes.
        coffinBlockInstance.getStateDefinition().getPossibleStates().forEach(state -> {
            // The facing's 2D data value later selects one entry from each rotated-shape array, so
            // FACING is expected to be a horizontal direction.
            Direction facing = state.getValue(CoffinBlock.FACING);
            BedPart part = state.getValue(CoffinBlock.PART);
            // Fresh lists are created for each state so that pieces from one state never leak into
            // the next state's combined shape.
            List<VoxelShape> shapesList = new ArrayList<>();
            List<VoxelShape> openShapesList = new ArrayList<>();
            List<VoxelShape> occupiedShapesList = new ArrayList<>();
            VoxelShape shape, openShape, occupiedShape;

            // HEAD builds the end that narrows toward z = 0. The else branch covers every other
            // part, which for BedPart is FOOT, and that end narrows toward z = 16.
            if(part == BedPart.HEAD) {
                // The head walls form a stepped outline at 11 pixels high. LEFT1 runs along x 0–1
                // for z 4–16. Each next left piece moves one pixel in and one pixel toward z = 0
                // (x 1–2 at z 3–4, x 2–3 at z 2–3, x 3–4 at z 1–2), ending at the TOP end wall.
                VoxelShape[] LEFT1 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(0, 0, 4, 1, 11, 16),
                        Direction.SOUTH));
                VoxelShape[] LEFT2 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(1, 0, 3, 2, 11, 4),
                        Direction.SOUTH));
                VoxelShape[] LEFT3 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(2, 0, 2, 3, 11, 3),
                        Direction.SOUTH));
                VoxelShape[] LEFT4 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(3, 0, 1, 4, 11, 2),
                        Direction.SOUTH));
                // The narrow end wall, x 4–12 at z 0–1. The RIGHT pieces that follow mirror the
                // LEFT steps about x = 8, for example RIGHT4 at x 15–16, z 4–16.
                VoxelShape[] TOP = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(4, 0, 0, 12, 11, 1),
                        Direction.SOUTH));
                VoxelShape[] RIGHT1 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(12, 0, 1, 13, 11, 2),
                        Direction.SOUTH));
                VoxelShape[] RIGHT2 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(13, 0, 2, 14, 11, 3),
                        Direction.SOUTH));
                VoxelShape[] RIGHT3 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(14, 0, 3, 15, 11, 4),
                        Direction.SOUTH));
                VoxelShape[] RIGHT4 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(15, 0, 4, 16, 11, 16),
                        Direction.SOUTH));
                // The interior rows match the wall steps: INSIDE1 is x 4–12 at z 1–2, up to
                // INSIDE4 at x 1–15, z 4–16. Being 11 pixels tall, they make the closed coffin
                // solid up to wall height.
                VoxelShape[] INSIDE1 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(4, 0, 1, 12, 11, 2),
                        Direction.SOUTH));
                VoxelShape[] INSIDE2 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(3, 0, 2, 13, 11, 3),
                        Direction.SOUTH));
                VoxelShape[] INSIDE3 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(2, 0, 3, 14, 11, 4),
                        Direction.SOUTH));
                VoxelShape[] INSIDE4 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(1, 0, 4, 15, 11, 16),
                        Direction.SOUTH));
                // The lid slabs lie at y 13–14, which leaves a 2-pixel gap above the 11-pixel
                // walls. Each row narrows by one pixel per side toward z = 0, from TOP5 at x 1–15
                // down to TOP1 at x 5–11.
                VoxelShape[] TOP1 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(5, 13, 1, 11, 14, 2),
                        Direction.SOUTH));
                VoxelShape[] TOP2 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(4, 13, 2, 12, 14, 3),
                        Direction.SOUTH));
                VoxelShape[] TOP3 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(3, 13, 3, 13, 14, 4),
                        Direction.SOUTH));
                VoxelShape[] TOP4 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(2, 13, 4, 14, 14, 5),
                        Direction.SOUTH));
                VoxelShape[] TOP5 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(1, 13, 5, 15, 14, 16),
                        Direction.SOUTH));

                // The open-lid walls use exactly the same boxes as the closed walls, so only the
                // interior and the lid differ between the two shapes.
                VoxelShape[] LEFT1O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(0, 0, 4, 1, 11, 16),
                        Direction.SOUTH));
                VoxelShape[] LEFT2O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(1, 0, 3, 2, 11, 4),
                        Direction.SOUTH));
                VoxelShape[] LEFT3O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(2, 0, 2, 3, 11, 3),
                        Direction.SOUTH));
                VoxelShape[] LEFT4O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(3, 0, 1, 4, 11, 2),
                        Direction.SOUTH));
                VoxelShape[] TOPO = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(4, 0, 0, 12, 11, 1),
                        Direction.SOUTH));
                VoxelShape[] RIGHT1O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(12, 0, 1, 13, 11, 2),
                        Direction.SOUTH));
                VoxelShape[] RIGHT2O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(13, 0, 2, 14, 11, 3),
                        Direction.SOUTH));
                VoxelShape[] RIGHT3O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(14, 0, 3, 15, 11, 4),
                        Direction.SOUTH));
                VoxelShape[] RIGHT4O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(15, 0, 4, 16, 11, 16),
                        Direction.SOUTH));
                // In the open shape the interior is cut down to a 2-pixel floor (y 0–2) over the
                // same footprint, which leaves the space between the walls hollow.
                VoxelShape[] INSIDE1O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(4, 0, 1, 12, 2, 2),
                        Direction.SOUTH));
                VoxelShape[] INSIDE2O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(3, 0, 2, 13, 2, 3),
                        Direction.SOUTH));
                VoxelShape[] INSIDE3O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(2, 0, 3, 14, 2, 4),
                        Direction.SOUTH));
                VoxelShape[] INSIDE4O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(1, 0, 4, 15, 2, 16),
                        Direction.SOUTH));
                // Occupied head walls reach y = 12, one pixel higher than the open walls, over the
                // same outline.
                VoxelShape[] LEFT1O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(0, 0, 4, 1, 12, 16),
                        Direction.SOUTH));
                VoxelShape[] LEFT2O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(1, 0, 3, 2, 12, 4),
                        Direction.SOUTH));
                VoxelShape[] LEFT3O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(2, 0, 2, 3, 12, 3),
                        Direction.SOUTH));
                VoxelShape[] LEFT4O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(3, 0, 1, 4, 12, 2),
                        Direction.SOUTH));
                VoxelShape[] TOPO_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(4, 0, 0, 12, 12, 1),
                        Direction.SOUTH));
                VoxelShape[] RIGHT1O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(12, 0, 1, 13, 12, 2),
                        Direction.SOUTH));
                VoxelShape[] RIGHT2O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(13, 0, 2, 14, 12, 3),
                        Direction.SOUTH));
                VoxelShape[] RIGHT3O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(14, 0, 3, 15, 12, 4),
                        Direction.SOUTH));
                VoxelShape[] RIGHT4O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(15, 0, 4, 16, 12, 16),
                        Direction.SOUTH));
                // The occupied interior is the same 2-pixel floor as the open interior.
                VoxelShape[] INSIDE1O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(4, 0, 1, 12, 2, 2),
                        Direction.SOUTH));
                VoxelShape[] INSIDE2O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(3, 0, 2, 13, 2, 3),
                        Direction.SOUTH));
                VoxelShape[] INSIDE3O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(2, 0, 3, 14, 2, 4),
                        Direction.SOUTH));
                VoxelShape[] INSIDE4O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(1, 0, 4, 15, 2, 16),
                        Direction.SOUTH));


                // Each rotated array is indexed by facing.get2DDataValue(), which in Minecraft is
                // 0 for SOUTH, 1 for WEST, 2 for NORTH and 3 for EAST. For a north-facing state,
                // entry 2 of each array is taken. The arrays therefore need one entry per
                // horizontal direction in that order.
                shapesList.add(LEFT1[facing.get2DDataValue()]);
                shapesList.add(LEFT2[facing.get2DDataValue()]);
                shapesList.add(LEFT3[facing.get2DDataValue()]);
                shapesList.add(LEFT4[facing.get2DDataValue()]);
                shapesList.add(TOP[facing.get2DDataValue()]);
                shapesList.add(RIGHT1[facing.get2DDataValue()]);
                shapesList.add(RIGHT2[facing.get2DDataValue()]);
                shapesList.add(RIGHT3[facing.get2DDataValue()]);
                shapesList.add(RIGHT4[facing.get2DDataValue()]);
                shapesList.add(INSIDE1[facing.get2DDataValue()]);
                shapesList.add(INSIDE2[facing.get2DDataValue()]);
                shapesList.add(INSIDE3[facing.get2DDataValue()]);
                shapesList.add(INSIDE4[facing.get2DDataValue()]);
                // The lid slabs are added only to the closed list, which gives it 18 pieces
                // against 13 for the open and occupied lists.
                shapesList.add(TOP1[facing.get2DDataValue()]);
                shapesList.add(TOP2[facing.get2DDataValue()]);
                shapesList.add(TOP3[facing.get2DDataValue()]);
                shapesList.add(TOP4[facing.get2DDataValue()]);
                shapesList.add(TOP5[facing.get2DDataValue()]);

                // Open list: the nine wall pieces plus four low interior rows, with no lid.
                openShapesList.add(LEFT1O[facing.get2DDataValue()]);
                openShapesList.add(LEFT2O[facing.get2DDataValue()]);
                openShapesList.add(LEFT3O[facing.get2DDataValue()]);
                openShapesList.add(LEFT4O[facing.get2DDataValue()]);
                openShapesList.add(TOPO[facing.get2DDataValue()]);
                openShapesList.add(RIGHT1O[facing.get2DDataValue()]);
                openShapesList.add(RIGHT2O[facing.get2DDataValue()]);
                openShapesList.add(RIGHT3O[facing.get2DDataValue()]);
                openShapesList.add(RIGHT4O[facing.get2DDataValue()]);
                openShapesList.add(INSIDE1O[facing.get2DDataValue()]);
                openShapesList.add(INSIDE2O[facing.get2DDataValue()]);
                openShapesList.add(INSIDE3O[facing.get2DDataValue()]);
                openShapesList.add(INSIDE4O[facing.get2DDataValue()]);

                // Occupied list: the same 13-piece layout as the open list, but using the taller
                // 12-pixel walls.
                occupiedShapesList.add(LEFT1O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(LEFT2O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(LEFT3O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(LEFT4O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(TOPO_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(RIGHT1O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(RIGHT2O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(RIGHT3O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(RIGHT4O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(INSIDE1O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(INSIDE2O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(INSIDE3O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(INSIDE4O_OCC[facing.get2DDataValue()]);

                // Each list is combined into the single shape that is stored for this state.
                shape = MMHShapes.combineShapes(shapesList);
                openShape = MMHShapes.combineShapes(openShapesList);
                occupiedShape = MMHShapes.combineShapes(occupiedShapesList);

            } else {
                // The foot walls narrow toward z = 16 in 4-pixel runs: LEFT1 x 0–1 at z 0–4, LEFT2
                // x 1–2 at z 4–8, LEFT3 x 2–3 at z 8–12, and LEFT4 x 3–4 at z 12–15. They are 11
                // pixels high, like the head walls.
                VoxelShape[] LEFT1 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(0, 0, 0, 1, 11, 4),
                        Direction.SOUTH));
                VoxelShape[] LEFT2 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(1, 0, 4, 2, 11, 8),
                        Direction.SOUTH));
                VoxelShape[] LEFT3 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(2, 0, 8, 3, 11, 12),
                        Direction.SOUTH));
                VoxelShape[] LEFT4 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(3, 0, 12, 4, 11, 15),
                        Direction.SOUTH));
                // The narrow end wall at the far side, x 4–12 at z 15–16. The RIGHT pieces below
                // mirror the LEFT runs about x = 8.
                VoxelShape[] BOTTOM = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(4, 0, 15, 12, 11, 16),
                        Direction.SOUTH));
                VoxelShape[] RIGHT1 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(15, 0, 0, 16, 11, 4),
                        Direction.SOUTH));
                VoxelShape[] RIGHT2 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(14, 0, 4, 15, 11, 8),
                        Direction.SOUTH));
                VoxelShape[] RIGHT3 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(13, 0, 8, 14, 11, 12),
                        Direction.SOUTH));
                VoxelShape[] RIGHT4 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(12, 0, 12, 13, 11, 15),
                        Direction.SOUTH));
                // The interior pieces fill between the stepped walls up to y = 11. INSIDE1 and
                // INSIDE2 both start at z 8, so their boxes overlap, and combining them still
                // gives the same filled region.
                VoxelShape[] INSIDE1 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(4, 0, 8, 12, 11, 15),
                        Direction.SOUTH));
                VoxelShape[] INSIDE2 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(3, 0, 8, 13, 11, 12),
                        Direction.SOUTH));
                VoxelShape[] INSIDE3 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(2, 0, 4, 14, 11, 8),
                        Direction.SOUTH));
                VoxelShape[] INSIDE4 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(1, 0, 0, 15, 11, 4),
                        Direction.SOUTH));
                // The foot lid slabs at y 13–14 narrow toward z = 16, from TOP1 at x 1–15, z 0–4
                // to TOP5 at x 5–11, z 14–15.
                VoxelShape[] TOP1 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(1, 13, 0, 15, 14, 4),
                        Direction.SOUTH));
                VoxelShape[] TOP2 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(2, 13, 4, 14, 14, 7),
                        Direction.SOUTH));
                VoxelShape[] TOP3 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(3, 13, 7, 13, 14, 11),
                        Direction.SOUTH));
                VoxelShape[] TOP4 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(4, 13, 11, 12, 14, 14),
                        Direction.SOUTH));
                VoxelShape[] TOP5 = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(5, 13, 14, 11, 14, 15),
                        Direction.SOUTH));

                // The open foot walls repeat the closed foot wall boxes exactly.
                VoxelShape[] LEFT1O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(0, 0, 0, 1, 11, 4),
                        Direction.SOUTH));
                VoxelShape[] LEFT2O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(1, 0, 4, 2, 11, 8),
                        Direction.SOUTH));
                VoxelShape[] LEFT3O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(2, 0, 8, 3, 11, 12),
                        Direction.SOUTH));
                VoxelShape[] LEFT4O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(3, 0, 12, 4, 11, 15),
                        Direction.SOUTH));
                VoxelShape[] BOTTOMO = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(4, 0, 15, 12, 11, 16),
                        Direction.SOUTH));
                VoxelShape[] RIGHT1O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(15, 0, 0, 16, 11, 4),
                        Direction.SOUTH));
                VoxelShape[] RIGHT2O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(14, 0, 4, 15, 11, 8),
                        Direction.SOUTH));
                VoxelShape[] RIGHT3O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(13, 0, 8, 14, 11, 12),
                        Direction.SOUTH));
                VoxelShape[] RIGHT4O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(12, 0, 12, 13, 11, 15),
                        Direction.SOUTH));
                // The open foot interior is a 2-pixel floor over the same footprint as the closed
                // interior.
                VoxelShape[] INSIDE1O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(4, 0, 8, 12, 2, 15),
                        Direction.SOUTH));
                VoxelShape[] INSIDE2O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(3, 0, 8, 13, 2, 12),
                        Direction.SOUTH));
                VoxelShape[] INSIDE3O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(2, 0, 4, 14, 2, 8),
                        Direction.SOUTH));
                VoxelShape[] INSIDE4O = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(1, 0, 0, 15, 2, 4),
                        Direction.SOUTH));
                // Unlike the head, the occupied foot walls are cut down to y = 2. Together with
                // the 2-pixel interior, this makes the occupied foot shape a flat slab 2 pixels
                // high that follows the coffin outline.
                VoxelShape[] LEFT1O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(0, 0, 0, 1, 2, 4),
                        Direction.SOUTH));
                VoxelShape[] LEFT2O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(1, 0, 4, 2, 2, 8),
                        Direction.SOUTH));
                VoxelShape[] LEFT3O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(2, 0, 8, 3, 2, 12),
                        Direction.SOUTH));
                VoxelShape[] LEFT4O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(3, 0, 12, 4, 2, 15),
                        Direction.SOUTH));
                // The end wall at the same 2-pixel height, x 4–12 at z 15–16.
                VoxelShape[] BOTTOMO_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(4, 0, 15, 12, 2, 16),
                        Direction.SOUTH));
                VoxelShape[] RIGHT1O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(15, 0, 0, 16, 2, 4),
                        Direction.SOUTH));
                VoxelShape[] RIGHT2O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(14, 0, 4, 15, 2, 8),
                        Direction.SOUTH));
                VoxelShape[] RIGHT3O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(13, 0, 8, 14, 2, 12),
                        Direction.SOUTH));
                VoxelShape[] RIGHT4O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(12, 0, 12, 13, 2, 15),
                        Direction.SOUTH));
                // The occupied foot interior is the same 2-pixel floor as the open foot interior.
                VoxelShape[] INSIDE1O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(4, 0, 8, 12, 2, 15),
                        Direction.SOUTH));
                VoxelShape[] INSIDE2O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(3, 0, 8, 13, 2, 12),
                        Direction.SOUTH));
                VoxelShape[] INSIDE3O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(2, 0, 4, 14, 2, 8),
                        Direction.SOUTH));
                VoxelShape[] INSIDE4O_OCC = MMHShapes.getRotatedShapes(MMHShapes.rotate(Block.box(1, 0, 0, 15, 2, 4),
                        Direction.SOUTH));


                // The foot lists are assembled in the same order and with the same piece counts as
                // the head lists. BOTTOM takes the place of the head's TOP end wall.
                shapesList.add(LEFT1[facing.get2DDataValue()]);
                shapesList.add(LEFT2[facing.get2DDataValue()]);
                shapesList.add(LEFT3[facing.get2DDataValue()]);
                shapesList.add(LEFT4[facing.get2DDataValue()]);
                shapesList.add(BOTTOM[facing.get2DDataValue()]);
                shapesList.add(RIGHT1[facing.get2DDataValue()]);
                shapesList.add(RIGHT2[facing.get2DDataValue()]);
                shapesList.add(RIGHT3[facing.get2DDataValue()]);
                shapesList.add(RIGHT4[facing.get2DDataValue()]);
                shapesList.add(INSIDE1[facing.get2DDataValue()]);
                shapesList.add(INSIDE2[facing.get2DDataValue()]);
                shapesList.add(INSIDE3[facing.get2DDataValue()]);
                shapesList.add(INSIDE4[facing.get2DDataValue()]);
                // The lid slabs go only into the closed foot shape.
                shapesList.add(TOP1[facing.get2DDataValue()]);
                shapesList.add(TOP2[facing.get2DDataValue()]);
                shapesList.add(TOP3[facing.get2DDataValue()]);
                shapesList.add(TOP4[facing.get2DDataValue()]);
                shapesList.add(TOP5[facing.get2DDataValue()]);

                // Open foot: the walls at full height plus the low interior.
                openShapesList.add(LEFT1O[facing.get2DDataValue()]);
                openShapesList.add(LEFT2O[facing.get2DDataValue()]);
                openShapesList.add(LEFT3O[facing.get2DDataValue()]);
                openShapesList.add(LEFT4O[facing.get2DDataValue()]);
                openShapesList.add(BOTTOMO[facing.get2DDataValue()]);
                openShapesList.add(RIGHT1O[facing.get2DDataValue()]);
                openShapesList.add(RIGHT2O[facing.get2DDataValue()]);
                openShapesList.add(RIGHT3O[facing.get2DDataValue()]);
                openShapesList.add(RIGHT4O[facing.get2DDataValue()]);
                openShapesList.add(INSIDE1O[facing.get2DDataValue()]);
                openShapesList.add(INSIDE2O[facing.get2DDataValue()]);
                openShapesList.add(INSIDE3O[facing.get2DDataValue()]);
                openShapesList.add(INSIDE4O[facing.get2DDataValue()]);

                // Occupied foot: every piece is 2 pixels high.
                occupiedShapesList.add(LEFT1O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(LEFT2O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(LEFT3O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(LEFT4O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(BOTTOMO_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(RIGHT1O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(RIGHT2O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(RIGHT3O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(RIGHT4O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(INSIDE1O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(INSIDE2O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(INSIDE3O_OCC[facing.get2DDataValue()]);
                occupiedShapesList.add(INSIDE4O_OCC[facing.get2DDataValue()]);

                // Each foot list is combined into the single shape stored for this state.
                shape = MMHShapes.combineShapes(shapesList);
                openShape = MMHShapes.combineShapes(openShapesList);
                occupiedShape = MMHShapes.combineShapes(occupiedShapesList);

            }

            // All three maps receive an entry for every visited state. Because each state is
            // visited once, a put never replaces an entry from the same run.
            SHAPES_CACHE.put(state, shape);
            OPEN_SHAPES_CACHE.put(state, openShape);
            OCCUPIED_SHAPES_CACHE.put(state, occupiedShape);
        });
    }

    /**
     * Looks up by the exact state, so the state must come from the block passed to buildShapes. A
     * state with LID_OPEN true reads the open map, for example the hollow shape with a 2-pixel
     * floor; any other value reads the closed map, with its filled interior and lid.
     */
    public static VoxelShape getShapeForState(BlockState state) {
        // getValue requires the state to carry the LID_OPEN property, so only coffin states should
        // be passed here.
        if(state.getValue(CoffinBlock.LID_OPEN)) {
            // If there is no entry, for example because buildShapes has not run, the 1-pixel
            // fallback slab is returned instead of null.
            return OPEN_SHAPES_CACHE.getOrDefault(state, FALLBACK_SHAPE);
        } else {
            // Closed-lid lookup, with the same fallback behaviour.
            return SHAPES_CACHE.getOrDefault(state, FALLBACK_SHAPE);
        }
    }

    /**
     * Ignores LID_OPEN and always reads the occupied map. An occupied coffin therefore reports the
     * head walls at 12 pixels and the flat foot regardless of the lid value.
     */
    public static VoxelShape getOccupiedShapeForState(BlockState state) {
        // Falls back to the 1-pixel slab when the state has no entry.
        return OCCUPIED_SHAPES_CACHE.getOrDefault(state, FALLBACK_SHAPE);
    }
}
