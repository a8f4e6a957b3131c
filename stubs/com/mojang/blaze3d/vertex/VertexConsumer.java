// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): where drawn geometry goes; takes whole model cubes instead of vertices.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Matrix4f;

public interface VertexConsumer {
    /** Stand-in: one cube of a model part, drawn with the pose matrix current at that moment. */
    void addCube(ModelPart part, ModelPart.Cube cube, Matrix4f pose, int packedLight, int packedOverlay, int color);
}
