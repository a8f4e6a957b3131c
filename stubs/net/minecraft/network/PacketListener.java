// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a handler of received packets.
package net.minecraft.network;

public interface PacketListener {
}
