// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): builds the cubes of one model part.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    private final List<ModelPart.Cube> cubes = new ArrayList<>();
    private int xTexOffs;
    private int yTexOffs;

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int xTexOffs, int yTexOffs) {
        this.xTexOffs = xTexOffs;
        this.yTexOffs = yTexOffs;
        return this;
    }

    public CubeListBuilder addBox(float originX, float originY, float originZ, float dimensionX, float dimensionY, float dimensionZ) {
        // Stores the finished box straight away, unlike the game's builder, which keeps a
        // definition that is baked later against the texture size.
        cubes.add(new ModelPart.Cube(xTexOffs, yTexOffs, originX, originY, originZ, originX + dimensionX, originY + dimensionY, originZ + dimensionZ));
        return this;
    }

    public List<ModelPart.Cube> getCubes() {
        return List.copyOf(cubes);
    }
}
