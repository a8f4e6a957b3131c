// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): finds the renderer of a block entity and draws it at full light.
package net.minecraft.client.renderer.blockentity;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    /** Stand-in: the packed light every block entity is drawn with (no lighting here). */
    public static final int FULL_LIGHT = 0xF000F0;
    private final ItemRenderer itemRenderer;
    private final EntityModelSet entityModelSet;
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = Map.of();

    public BlockEntityRenderDispatcher(ItemRenderer itemRenderer, EntityModelSet entityModelSet) {
        this.itemRenderer = itemRenderer;
        this.entityModelSet = entityModelSet;
    }

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
        return (BlockEntityRenderer<E>) renderers.get(blockEntity.getType());
    }

    /**
     * Unlike the game, which checks the renderer's shouldRender, moves the pose to the block's
     * offset from the camera and reads the level's light, this stub draws in place at FULL_LIGHT.
     */
    public <E extends BlockEntity> void render(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource) {
        BlockEntityRenderer<E> renderer = getRenderer(blockEntity);
        if (renderer != null) renderer.render(blockEntity, partialTick, poseStack, bufferSource, FULL_LIGHT, OverlayTexture.NO_OVERLAY);
    }

    public void onResourceManagerReload(ResourceManager resourceManager) {
        renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(itemRenderer, entityModelSet));
    }
}
