// Plain stand-in of the host (Minecraft 1.21.1): marks the hostile mobs.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
