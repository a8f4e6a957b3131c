/*
 * Renders the ghost mob with a translucent model whose texture depends on whether the ghost is
 * manifested, plus a layer for its held item. Visibility is decided in shouldRender. A manifested
 * ghost goes straight to the normal frustum check. An unmanifested one needs a full-moon night in
 * a dimension with sky light, and then a flicker wave value high enough to show. A sitting ghost
 * is lowered inside its own pose push/pop.
 */
package com.belbetix.happyhallows.client.render;

import com.belbetix.happyhallows.client.model.GhostModel;
import com.belbetix.happyhallows.entity.GhostEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;

public class GhostEntityRenderer extends MobRenderer<GhostEntity, GhostModel> {

    private static final ResourceLocation MANIFESTED_TEXTURE =
        ResourceLocation.fromNamespaceAndPath("happyhallows", "textures/entity/ghost.png");

    private static final ResourceLocation UNMANIFESTED_TEXTURE =
        ResourceLocation.fromNamespaceAndPath("happyhallows", "textures/entity/ghost_faint.png");

    public GhostEntityRenderer(EntityRendererProvider.Context context) {
        super(
            context,
            new GhostModel(context.bakeLayer(CoffinModelLayers.GHOST)),
            0F
        );
        this.shadowRadius = 0F;
        this.addLayer(new GhostHeldItemLayer(this, context.getItemRenderer()));
    }

    @Override
    public ResourceLocation getTextureLocation(GhostEntity entity) {
        return entity.isManifested() ? MANIFESTED_TEXTURE : UNMANIFESTED_TEXTURE;
    }

    @Override
    public boolean shouldRender(GhostEntity entity, Frustum camera, double camX, double camY, double camZ) {
        // --- Night / manifestation gate ---
        if (!isVisible(entity)) return false;

        // --- If manifested, always render fully ---
        if (entity.isManifested()) {
            return super.shouldRender(entity, camera, camX, camY, camZ);
        }

        // --- Unmanifested: flicker to simulate instability ---
        long time = entity.level().getGameTime();

        // The product of two sines with different periods stays in -1..1 and repeats irregularly.
        // Example: at game time 20, sin(1.6)≈0.9996 and sin(0.62)≈0.581 give about 0.58, so the
        // ghost is drawn that tick.
        float flicker = Mth.sin(time * 0.08f) * Mth.sin(time * 0.031f);

        // Hidden whenever the flicker value is low
        if (flicker < 0.3f) return false;

        return super.shouldRender(entity, camera, camX, camY, camZ);
    }

    @Override
    public void render(GhostEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        if (entity.isSitting()) {
            // A sitting ghost is lowered by 1.15 blocks; the pop after super.render undoes this
            // for whatever is drawn next.
            poseStack.translate(0.0D, -1.15D, 0.0D);
        }
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);

        poseStack.popPose();
    }

    @Override
    public RenderType getRenderType(GhostEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // Translucency is forced whatever the flags are, so both textures are drawn with alpha
        // blending.
        return RenderType.entityTranslucent(this.getTextureLocation(entity));
    }

    // --- Manifestation + night check ---
    private boolean isVisible(GhostEntity entity) {
        Level level = entity.level();

        if (entity.isManifested()) return true;

        // In dimensions without sky light, an unmanifested ghost is never visible.
        if (!level.dimensionType().hasSkyLight()) return false;

        // Day time is wrapped to one 24000-tick day, and the night window is 13000 to 23000
        // inclusive. Example: day time 37000 wraps to 13000, which counts as night.
        long dayTime = level.getDayTime() % 24000L;

        boolean isActualNight = dayTime >= 13000 && dayTime <= 23000;
        // Moon phase 0 is the full moon.
        boolean isFullMoon = level.getMoonPhase() == 0;

        return isActualNight && isFullMoon;
    }
}
