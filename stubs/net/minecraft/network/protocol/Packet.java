// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a message sent between the server and a client.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
}
