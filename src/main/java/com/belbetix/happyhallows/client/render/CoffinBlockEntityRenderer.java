/*
 * Draws one half of a coffin block entity each frame. It picks the head or foot model from the
 * block's bed-part property and swings that half's lid by an eased form of the block entity's
 * openness. The constructor bakes the two model layers once and keeps each part root and its lid
 * child. render sets the lid's z rotation on that shared part just before drawing, so every coffin
 * drawn reuses the same parts. Placement is built from a per-facing offset, a 180° flip about X,
 * and a facing-based yaw about the block centre, all inside one push/pop pair.
 */
package com.belbetix.happyhallows.client.render;

import com.belbetix.happyhallows.block.bed.CoffinBlock;
import com.belbetix.happyhallows.block.entity.bed.CoffinBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class CoffinBlockEntityRenderer implements BlockEntityRenderer<CoffinBlockEntity> {
    private final ModelPart headPartRoot;
    private final ModelPart headLid;
    private final ModelPart footPartRoot;
    private final ModelPart footLid;

    public CoffinBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        // The child names here must match the names in the baked layer definition for the coffin
        // half and foot layers.
        ModelPart headRootModelPart = context.bakeLayer(CoffinModelLayers.COFFIN_HALF);
        this.headPartRoot = headRootModelPart.getChild("head_part");
        this.headLid = headPartRoot.getChild("head_lid");

        ModelPart footRootModelPart = context.bakeLayer(CoffinModelLayers.COFFIN_FOOT);
        this.footPartRoot = footRootModelPart.getChild("foot_part");
        this.footLid = footPartRoot.getChild("foot_lid");
    }

    @Override
    public void render(CoffinBlockEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        BlockState blockState = pBlockEntity.getBlockState();
        // Get the facing direction (e.g., NORTH, SOUTH, etc.)
        Direction facing = blockState.getValue(BlockStateProperties.HORIZONTAL_FACING);
        BedPart bedPart = blockState.getValue(CoffinBlock.PART);
        // Calculate the lid rotation
        float lidOpenProgress = pBlockEntity.getOpenNess(pPartialTick);
        // Invert the progress and apply smoother easing
        lidOpenProgress = 1.0F - lidOpenProgress;
        lidOpenProgress = 1.0F - lidOpenProgress * lidOpenProgress * lidOpenProgress; // Cubic easing for smooth motion

        // Full openness turns the lid by π/2, which is 90 degrees.
        float animatedAngle = lidOpenProgress * ((float)Math.PI / 2F); // Rotation for the lid

        pPoseStack.pushPose();

        // Center the rendering
        double offsetX = 1.0D;
        double offsetY = 1.5D;
        double offsetZ = 0.0D;
        // Each facing chooses its own base offset. Example: SOUTH ends at (1, 1.5, 1), NORTH at
        // (-1, 1.5, 1), WEST at (0, 1.5, 0) and EAST at (0, 1.5, 2). WEST and EAST also turn 180°
        // about the block centre first.
        if (facing == Direction.SOUTH) {
            offsetZ = 1.0D;
        } else if (facing == Direction.WEST) {
            offsetX = 0.0D;
            // Translating to the centre, rotating and translating back makes the yaw pivot on
            // (0.5, 0.5) of the block instead of on its corner.
            pPoseStack.translate(0.5, 0, 0.5); // Move pivot to center
            pPoseStack.mulPose(Axis.YP.rotationDegrees(180));
            pPoseStack.translate(-0.5, 0, -0.5); // Move back
        } else if (facing == Direction.NORTH) {
            offsetZ = 1.0D;
            offsetX = -1.0D;
        } else if (facing == Direction.EAST) {
            pPoseStack.translate(0.5, 0, 0.5); // Move pivot to center
            pPoseStack.mulPose(Axis.YP.rotationDegrees(180));
            pPoseStack.translate(-0.5, 0, -0.5); // Move back
            offsetX = 0.0D;
            offsetZ = 2.0D;
        }
        pPoseStack.translate(offsetX, offsetY, offsetZ);

        // Rotate to fix orientation
        pPoseStack.mulPose(Axis.XP.rotationDegrees(180));
        // Apply facing-based rotation around the center
        pPoseStack.translate(0.5, 0.5, 0.5); // Center pivot
        // toYRot gives SOUTH 0, WEST 90, NORTH 180 and EAST 270 degrees, so the negated value
        // turns the model to face the block's direction after the X flip.
        float yRotation = -facing.toYRot();  // Use negative for Y-axis rotation
        pPoseStack.mulPose(Axis.YP.rotationDegrees(yRotation));
        pPoseStack.translate(-0.5, -0.5, -0.5); // Move back to origin

            ResourceLocation headTextureLocation = ResourceLocation.fromNamespaceAndPath("happyhallows", "textures/block/coffin_head_part.png");
            ResourceLocation footTextureLocation = ResourceLocation.fromNamespaceAndPath("happyhallows", "textures/block/coffin_foot_part.png");
            // BedPart has only HEAD and FOOT, so every non-head block draws the foot model.
            if (bedPart == BedPart.HEAD) {
                VertexConsumer coffinHeadTexture = pBuffer.getBuffer(RenderType.entitySolid(headTextureLocation));
                // The lid angle is set right before the draw because the part object is shared by
                // all coffins this renderer draws; the last value set is what gets drawn.
                this.headLid.zRot = animatedAngle;
                this.headPartRoot.render(pPoseStack, coffinHeadTexture, pPackedLight, pPackedOverlay);
            } else {
                VertexConsumer coffinFootTexture = pBuffer.getBuffer(RenderType.entitySolid(footTextureLocation));
                this.footLid.zRot = animatedAngle;
                this.footPartRoot.render(pPoseStack, coffinFootTexture, pPackedLight, pPackedOverlay);
            }

            // Matches the push above, so the caller's pose stack comes back unchanged.
            pPoseStack.popPose();
    }
}
