/*
 * Renders the coffin's block entity in a ClientLevel and reads the recorded cubes to check the lid
 * animation. A draw records each cube with its pose, grouped by render type. lidAngle takes the
 * lid's rotation relative to the box under it, so the coffin's facing cancels out. The test needs
 * the lid event to be sent before the ticks, and the head and foot halves are placed one after the
 * other at neighbouring positions.
 */
package com.belbetix.happyhallows.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.happyhallows.TestGame;
import com.belbetix.happyhallows.block.bed.CoffinBlock;
import com.belbetix.happyhallows.init.MMHBlocks;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.BedPart;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class CoffinRendererTest {
    /**
     * The head and foot each use their own texture in an entitySolid render type, and the draws
     * are looked up by these keys.
     */
    private static final RenderType HEAD = RenderType.entitySolid(ResourceLocation.fromNamespaceAndPath("happyhallows", "textures/block/coffin_head_part.png"));
    private static final RenderType FOOT = RenderType.entitySolid(ResourceLocation.fromNamespaceAndPath("happyhallows", "textures/block/coffin_foot_part.png"));

    @Test
    void headHalfDrawsItsLidAtTheEasedOpennessAndFootHalfDrawsTheFoot() {
        TestGame.server();
        ClientLevel level = new ClientLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        place(level, pos, BedPart.HEAD, Direction.NORTH);
        // A freshly placed head has its lid closed, at angle 0.
        assertEquals(0.0, lidAngle(render(level, pos).drawn.get(HEAD)), 1e-4);

        // The lid toggle block event (id 1) as the server sends it to the client.
        level.blockEvent(pos, MMHBlocks.COFFIN.get(), 1, 1);
        // Opening is driven by client ticks, so the render after 25 ticks shows a state partway
        // through.
        for (int i = 0; i < 25; i++) level.tick();
        // The angle matches the ease-out curve 1 - (1 - t)^3 at t = 0.5: 1 - 0.125 = 0.875, times
        // pi / 2, gives about 1.374 rad.
        assertEquals((1 - 0.5 * 0.5 * 0.5) * Math.PI / 2, lidAngle(render(level, pos).drawn.get(HEAD)), 1e-3);
        for (int i = 0; i < 25; i++) level.tick();
        List<MultiBufferSource.BufferSource.Drawn> open = render(level, pos).drawn.get(HEAD);
        // After 50 ticks in all, the lid rests fully open at pi / 2.
        assertEquals(Math.PI / 2, lidAngle(open), 1e-4);
        assertTrue(Minecraft.getInstance().getResourceManager().getResource(HEAD.texture()).isPresent());

        place(level, pos, BedPart.HEAD, Direction.EAST);
        // Turning the same head east must change the absolute pose of the drawn cubes, even though
        // the lid angle relative to the box does not depend on facing.
        assertNotEquals(open.get(0).pose(), render(level, pos).drawn.get(HEAD).get(0).pose());

        place(level, pos.south(), BedPart.FOOT, Direction.NORTH);
        MultiBufferSource.BufferSource foot = render(level, pos.south());
        // The foot half draws only with the foot texture and adds no lid.
        assertEquals(List.of(FOOT), List.copyOf(foot.drawn.keySet()));
        assertEquals(2, foot.drawn.get(FOOT).size());
        assertTrue(Minecraft.getInstance().getResourceManager().getResource(FOOT.texture()).isPresent());
    }

    private static void place(ClientLevel level, BlockPos pos, BedPart part, Direction facing) {
        // Flag 3 both notifies neighbours and sends the change to clients, like a normal
        // placement. It also makes the level set up the block entity that render reads.
        level.setBlock(pos, MMHBlocks.COFFIN.get().defaultBlockState().setValue(CoffinBlock.PART, part).setValue(CoffinBlock.FACING, facing), 3);
    }

    private static MultiBufferSource.BufferSource render(ClientLevel level, BlockPos pos) {
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        // A partial tick of 1.0 renders the state reached at the latest tick.
        Minecraft.getInstance().getBlockEntityRenderDispatcher().render(level.getBlockEntity(pos), 1.0F, new PoseStack(), buffer);
        return buffer;
    }

    /** The lid's turn about Z relative to the box it sits on (the lid is the one-pixel-high cube). */
    private static double lidAngle(List<MultiBufferSource.BufferSource.Drawn> drawn) {
        // A head half draws exactly two cubes: the box and the lid.
        assertEquals(2, drawn.size());
        // The lid is recognised by its height of exactly one unit, and the other cube is taken as
        // the box.
        MultiBufferSource.BufferSource.Drawn lid = drawn.stream().filter(d -> d.cube().maxY() - d.cube().minY() == 1).findFirst().orElseThrow();
        MultiBufferSource.BufferSource.Drawn box = drawn.stream().filter(d -> d != lid).findFirst().orElseThrow();
        // Multiplying the inverse of the box's pose by the lid's pose gives the lid's transform in
        // the box's frame, which removes the block's facing rotation.
        Matrix4f relative = new Matrix4f(box.pose()).invert().mul(lid.pose());
        // For a turn about Z by an angle, m00 is its cosine and m01 its sine, so atan2 gives back
        // the angle.
        return Math.atan2(relative.m01(), relative.m00());
    }
}
