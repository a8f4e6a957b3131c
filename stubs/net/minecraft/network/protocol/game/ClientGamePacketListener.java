// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the client's handler of in-game packets.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
}
