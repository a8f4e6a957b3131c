// Plain stand-in of the host (Minecraft 1.21.1): moves a mob straight toward a target point, no path finding; done on arrival.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    protected Vec3 target;
    protected double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.speedModifier = speed;
        return true;
    }

    /** Each tick the mob steps speed x its movement speed straight toward the target, and stops on it. */
    public void tick() {
        if (target == null) return;
        Vec3 toTarget = target.subtract(mob.position());
        double step = speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
        if (toTarget.length() <= step) {
            mob.setPos(target.x, target.y, target.z);
            target = null;
        } else {
            Vec3 next = mob.position().add(toTarget.normalize().scale(step));
            mob.setPos(next.x, next.y, next.z);
        }
    }

    public boolean isDone() {
        return target == null;
    }

    public void stop() {
        target = null;
    }
}
