// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): draws item stacks; records each one drawn.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

public class ItemRenderer {
    /** Stand-in: every item stack drawn, in order, with the pose matrix it was drawn at. */
    public final List<Rendered> rendered = new ArrayList<>();

    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int combinedLight, int combinedOverlay, PoseStack poseStack, MultiBufferSource bufferSource, Level level, int seed) {
        if (!stack.isEmpty()) {
            rendered.add(new Rendered(stack.copy(), displayContext, new Matrix4f(poseStack.last().pose()), combinedLight, combinedOverlay));
        }
    }

    /** Stand-in: an item stack as drawn. */
    public record Rendered(ItemStack stack, ItemDisplayContext displayContext, Matrix4f pose, int packedLight, int packedOverlay) {
    }
}
