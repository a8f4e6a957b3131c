/*
 * Tracks a lid openness between 0 and 1 that moves 0.1 per tick toward an open or closed target.
 * It keeps the previous tick's value so getOpenness can interpolate between ticks.
 */
package com.belbetix.happyhallows.block.entity.bed;

import net.minecraft.util.Mth;

public class CoffinLidController {
    private float openness;
    private float oOpenness;
    private boolean shouldBeOpen;

    public void tickLid() {
        this.oOpenness = this.openness;
        if (this.shouldBeOpen && this.openness < 1.0f) {
            this.openness = Mth.clamp(this.openness + 0.1F, 0.0F, 1.0F);
        } else if (!this.shouldBeOpen && this.openness > 0.0f) {
            this.openness = Mth.clamp(this.openness - 0.1F, 0.0F, 1.0F);
        }
    }

    public void shouldBeOpen(boolean pShouldBeOpen) {
        this.shouldBeOpen = pShouldBeOpen;
        // Jumps openness straight to the target, so a following tickLid has nothing left to move.
        if (pShouldBeOpen) {
            this.openness = 1.0F;
        } else {
            this.openness = 0.0F;
        }
    }

    public float getOpenness(float pPartialTick) {
        return Mth.lerp(pPartialTick, this.oOpenness, this.openness);
    }
}
