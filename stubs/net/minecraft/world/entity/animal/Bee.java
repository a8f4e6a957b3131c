// Plain stand-in of the host (Minecraft 1.21.1): the bee, which can be angered at a player.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.level.Level;

/**
 * Anger time and target are plain fields here; the game's bee keeps its anger time in synced
 * entity data.
 */
public class Bee extends Animal implements NeutralMob {
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    public Bee(EntityType<? extends Bee> type, Level level) {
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
