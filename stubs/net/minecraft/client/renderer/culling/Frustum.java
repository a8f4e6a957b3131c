// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the camera's view volume; everything is in view.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

public class Frustum {
    public boolean isVisible(AABB aabb) {
        return true;
    }
}
