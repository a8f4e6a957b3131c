// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): what a look or a click hit.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }

    public abstract Type getType();

    public Vec3 getLocation() { return location; }

    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }
}
