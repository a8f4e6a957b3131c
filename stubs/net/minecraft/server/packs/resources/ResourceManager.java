// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the resources of the loaded packs.
package net.minecraft.server.packs.resources;

public interface ResourceManager extends ResourceProvider {
}
