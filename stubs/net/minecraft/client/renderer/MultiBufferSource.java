// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): hands out a buffer per render type.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Matrix4f;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    /** Stand-in: records what is drawn into each render type instead of filling vertex buffers. */
    class BufferSource implements MultiBufferSource {
        /** Stand-in: the cubes drawn into each render type asked for, in order. */
        public final Map<RenderType, List<Drawn>> drawn = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            List<Drawn> cubes = drawn.computeIfAbsent(renderType, type -> new ArrayList<>());
            return (part, cube, pose, packedLight, packedOverlay, color) -> cubes.add(new Drawn(part, cube, pose, packedLight, packedOverlay, color));
        }

        /** Stand-in: one cube of a model part as drawn. */
        public record Drawn(ModelPart part, ModelPart.Cube cube, Matrix4f pose, int packedLight, int packedOverlay, int color) {
        }
    }
}
