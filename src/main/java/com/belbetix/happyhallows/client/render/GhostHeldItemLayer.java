/*
 * Draws the ghost's held trinket at its right hand, using the item's third-person right-hand
 * display. An empty stack draws nothing. Otherwise the pose is moved onto the right arm's current
 * transform, shifted toward the palm, tilted forward 60°, flipped 180° about Z, drawn, and then
 * restored.
 */
package com.belbetix.happyhallows.client.render;

import com.belbetix.happyhallows.client.model.GhostModel;
import com.belbetix.happyhallows.entity.GhostEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class GhostHeldItemLayer extends RenderLayer<GhostEntity, GhostModel> {

    private final ItemRenderer itemRenderer;

    public GhostHeldItemLayer(RenderLayerParent<GhostEntity, GhostModel> parent,
                              ItemRenderer itemRenderer) {
        super(parent);
        this.itemRenderer = itemRenderer;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                       GhostEntity ghost, float limbSwing, float limbSwingAmount,
                       float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack stack = ghost.getHeldTrinket();
        if (stack.isEmpty()) {
            return;
        }

        // The arm's translateAndRotate applies its current pivot and rotation, so the item follows
        // the arm's animated pose.
        poseStack.pushPose();

        // Position at right arm
        this.getParentModel().rightArm.translateAndRotate(poseStack);

        // Move from shoulder toward palm
        poseStack.translate(0, 0.6, -0.25);

        // Tilt the item forward
        poseStack.mulPose(Axis.XP.rotationDegrees(60));

        // 180 degree flip
        poseStack.mulPose(Axis.ZP.rotationDegrees(180));

        // Render
        itemRenderer.renderStatic(
            stack,
            ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,
            packedLight,
            OverlayTexture.NO_OVERLAY,
            poseStack,
            buffer,
            ghost.level(),
            ghost.getId()
        );

        // Popping leaves the pose stack as it was before the item, so later layers are not moved
        // by the arm transform.
        poseStack.popPose();
    }
}
