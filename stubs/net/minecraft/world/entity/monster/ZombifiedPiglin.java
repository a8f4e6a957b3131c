// Plain stand-in of the host (Minecraft 1.21.1): the zombified piglin, a zombie that can be angered.
package net.minecraft.world.entity.monster;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.level.Level;

public class ZombifiedPiglin extends Zombie implements NeutralMob {
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    public ZombifiedPiglin(EntityType<? extends ZombifiedPiglin> type, Level level) {
        super(type, level);
    }

    @Override
    public int getRemainingPersistentAngerTime() { return remainingPersistentAngerTime; }

    @Override
    public void setRemainingPersistentAngerTime(int time) { this.remainingPersistentAngerTime = time; }

    @Override
    public UUID getPersistentAngerTarget() { return persistentAngerTarget; }

    @Override
    public void setPersistentAngerTarget(UUID target) { this.persistentAngerTarget = target; }
}
