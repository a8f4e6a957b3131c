/*
 * Checks when the ghost renderer draws a ghost, which texture it uses and where the model's parts
 * and held item end up. Each test creates a ghost in a fresh ClientLevel and sets the day time,
 * game time and manifested flag before asking the entity render dispatcher. shouldRender tests
 * visibility, and render records the cubes and poses by render type. The numbers compared come
 * from the recorded poses, not from fixed coordinates.
 */
package com.belbetix.happyhallows.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.happyhallows.TestGame;
import com.belbetix.happyhallows.entity.GhostEntity;
import com.belbetix.happyhallows.init.MMHEntities;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class GhostRendererTest {

    @Test
    void manifestedGhostDrawsTranslucentFaintOneOnlyOnFullMoonNights() {
        TestGame.server();
        ClientLevel level = new ClientLevel();
        GhostEntity ghost = MMHEntities.GHOST_ENTITY.get().create(level);
        // Day time 6000 is noon on the first day, when the moon phase is full.
        level.setDayTime(6000);
        // Game time 20 is a moment when the faint ghost's flicker lets it show, as the second test
        // checks against game time 0.
        level.setGameTime(20);
        ghost.setManifested(true);
        assertTrue(shouldRender(ghost));
        // A manifested ghost draws with the full translucent texture and with no other render
        // type.
        assertEquals(List.of(translucent("ghost.png")), List.copyOf(render(ghost).drawn.keySet()));

        ghost.setManifested(false);
        // A ghost that is not manifested is hidden at noon.
        assertFalse(shouldRender(ghost));
        level.setDayTime(18000);
        // The same ghost shows at midnight of the first day, and the next render checks that it
        // uses the faint texture.
        assertTrue(shouldRender(ghost));
        assertEquals(List.of(translucent("ghost_faint.png")), List.copyOf(render(ghost).drawn.keySet()));
        for (String texture : List.of("ghost.png", "ghost_faint.png")) {
            assertTrue(Minecraft.getInstance().getResourceManager().getResource(translucent(texture).texture()).isPresent(), texture);
        }
    }

    @Test
    void faintGhostHidesOffTheFullMoonAndWhileItsFlickerIsLow() {
        TestGame.server();
        ClientLevel level = new ClientLevel();
        GhostEntity ghost = MMHEntities.GHOST_ENTITY.get().create(level);
        // Adding 24000 moves to midnight of the second day, where the moon phase is no longer
        // full, so the ghost stays hidden even with game time 20.
        level.setDayTime(24000 + 18000);
        level.setGameTime(20);
        assertFalse(shouldRender(ghost));
        level.setDayTime(18000);
        // Back on the full moon night, game time 0 alone hides it.
        level.setGameTime(0);
        assertFalse(shouldRender(ghost));
    }

    @Test
    void sittingGhostIsDrawnLowerAndHoldsItsTrinketInTheRightHand() {
        TestGame.server();
        ClientLevel level = new ClientLevel();
        GhostEntity ghost = MMHEntities.GHOST_ENTITY.get().create(level);
        ghost.setManifested(true);
        float standing = headY(render(ghost));
        // Riding another ghost counts as sitting, and the head pivot must drop by 1.15.
        ghost.startRiding(MMHEntities.GHOST_ENTITY.get().create(level));
        assertEquals(standing - 1.15, headY(render(ghost)), 1e-4);

        ItemRenderer items = Minecraft.getInstance().getItemRenderer();
        // The item renderer keeps a shared list of renders, so clearing it makes index 0 the
        // trinket drawn by this render.
        items.rendered.clear();
        ghost.setHeldTrinket(new ItemStack(Items.BONE));
        MultiBufferSource.BufferSource buffer = render(ghost);
        ItemRenderer.Rendered held = items.rendered.get(0);
        assertEquals(Items.BONE, held.stack().getItem());
        assertEquals(ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, held.displayContext());
        // The right arm's cube has texture offset 40, 16; the item sits 0.6 down and 0.25 forward of its pivot.
        MultiBufferSource.BufferSource.Drawn arm = buffer.drawn.values().iterator().next().stream()
                .filter(d -> d.cube().texU() == 40 && d.cube().texV() == 16).findFirst().orElseThrow();
        // The expected item position is the offset moved through the right arm's pose, so it
        // follows the arm's swing and the sitting drop.
        Vector3f expected = arm.pose().transformPosition(0, 0.6F, -0.25F, new Vector3f());
        // Only the translation of the held item's pose is compared, within 1e-4.
        assertTrue(expected.distance(held.pose().getTranslation(new Vector3f())) < 1e-4, expected + " vs " + held.pose());
    }

    private static RenderType translucent(String texture) {
        // Both ghost textures are looked up through this one path pattern under the entity
        // textures folder.
        return RenderType.entityTranslucent(ResourceLocation.fromNamespaceAndPath("happyhallows", "textures/entity/" + texture));
    }

    private static boolean shouldRender(GhostEntity ghost) {
        // The frustum and camera are both at the origin, so the result depends on the renderer's
        // own rules about the ghost.
        return Minecraft.getInstance().getEntityRenderDispatcher().shouldRender(ghost, new Frustum(), 0, 0, 0);
    }

    private static MultiBufferSource.BufferSource render(GhostEntity ghost) {
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        // The entity is drawn at the origin with yaw 0, partial tick 1.0 and full block and sky
        // light, which is 15 in each half of the packed value.
        Minecraft.getInstance().getEntityRenderDispatcher().render(ghost, 0, 0, 0, 0, 1.0F, new PoseStack(), buffer, 0xF000F0);
        return buffer;
    }

    /** The world height of the head cube's pivot. */
    private static float headY(MultiBufferSource.BufferSource buffer) {
        // The head is taken as the first cube of the first render type, and its pose's Y
        // translation is read.
        return buffer.drawn.values().iterator().next().get(0).pose().m31();
    }
}
