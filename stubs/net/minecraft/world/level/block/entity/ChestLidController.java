// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): moves a chest lid a tenth of the way per tick toward open or closed.
package net.minecraft.world.level.block.entity;

import net.minecraft.util.Mth;

public class ChestLidController {
    private boolean shouldBeOpen;
    private float openness;
    private float oOpenness;

    public void tickLid() {
        oOpenness = openness;
        if (!shouldBeOpen && openness > 0.0F) openness = Math.max(openness - 0.1F, 0.0F);
        else if (shouldBeOpen && openness < 1.0F) openness = Math.min(openness + 0.1F, 1.0F);
    }

    public float getOpenness(float partialTicks) { return Mth.lerp(partialTicks, oOpenness, openness); }

    public void shouldBeOpen(boolean shouldBeOpen) { this.shouldBeOpen = shouldBeOpen; }
}
