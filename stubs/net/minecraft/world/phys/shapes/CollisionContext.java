// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): who a shape is asked for.
package net.minecraft.world.phys.shapes;

@FunctionalInterface
public interface CollisionContext {
    boolean isDescending();

    static CollisionContext empty() {
        return () -> false;
    }
}
