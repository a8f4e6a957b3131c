// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a block entity with a lid that opens.
package net.minecraft.world.level.block.entity;

public interface LidBlockEntity {
    float getOpenNess(float partialTicks);
}
