// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the link to the other side; the stand-in has no networking, so it carries nothing.
package net.minecraft.network;

public class Connection {
}
