// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a block shape, kept as the list of its boxes in block units.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean isEmpty() { return boxes.isEmpty(); }

    public List<AABB> toAabbs() { return boxes; }

    public void forAllBoxes(Shapes.DoubleLineConsumer action) {
        boxes.forEach(b -> action.consume(b.minX, b.minY, b.minZ, b.maxX, b.maxY, b.maxZ));
    }

    public AABB bounds() {
        if (isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        return new AABB(min(Direction.Axis.X), min(Direction.Axis.Y), min(Direction.Axis.Z), max(Direction.Axis.X), max(Direction.Axis.Y), max(Direction.Axis.Z));
    }

    public double min(Direction.Axis axis) {
        return boxes.stream().mapToDouble(b -> axis == Direction.Axis.X ? b.minX : axis == Direction.Axis.Y ? b.minY : b.minZ).min().orElse(Double.POSITIVE_INFINITY);
    }

    public double max(Direction.Axis axis) {
        return boxes.stream().mapToDouble(b -> axis == Direction.Axis.X ? b.maxX : axis == Direction.Axis.Y ? b.maxY : b.maxZ).max().orElse(Double.NEGATIVE_INFINITY);
    }

    public VoxelShape move(double dx, double dy, double dz) {
        return new VoxelShape(boxes.stream().map(b -> b.move(dx, dy, dz)).toList());
    }

    /** The stand-in keeps shapes as plain box lists, so there is nothing to merge. */
    public VoxelShape optimize() { return this; }

    @Override
    public String toString() { return "VoxelShape" + boxes; }
}
