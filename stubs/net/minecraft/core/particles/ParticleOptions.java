// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the kind and settings of a particle to show.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
