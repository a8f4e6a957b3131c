// Plain stand-in of the host (Minecraft 1.21.1): turns a mob's head and body toward the point it was told to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/**
 * Snaps head yaw and pitch straight to the target, where the game turns them by a capped step each
 * tick.
 */
public class LookControl {
    protected final Mob mob;
    protected boolean hasWanted;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(double x, double y, double z) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.hasWanted = true;
    }

    public void tick() {
        if (!hasWanted) return;
        hasWanted = false;
        double dx = wantedX - mob.getX();
        double dy = wantedY - mob.getEyeY();
        double dz = wantedZ - mob.getZ();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (Math.abs(dx) > 1.0E-5 || Math.abs(dz) > 1.0E-5) {
            mob.setYHeadRot((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
        }
        if (horizontal > 1.0E-5 || Math.abs(dy) > 1.0E-5) {
            mob.setXRot((float) -(Math.atan2(dy, horizontal) * 180.0 / Math.PI));
        }
    }
}
