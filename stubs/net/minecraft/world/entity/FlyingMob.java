// Plain stand-in of the host (Minecraft 1.21.1): a mob that flies (the stand-in has no gravity for any entity).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class FlyingMob extends Mob {
    protected FlyingMob(EntityType<? extends FlyingMob> type, Level level) {
        super(type, level);
    }
}
