// Plain stand-in of the host (Minecraft 1.21.1): a kind of damage, with its message id and hunger cost.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
