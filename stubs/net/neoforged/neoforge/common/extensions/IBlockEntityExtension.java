// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the NeoForge additions every block entity has.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface IBlockEntityExtension {
    /** Called on the client with the data the server's block entity sent; loads it by default. */
    default void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {
        CompoundTag tag = packet.getTag();
        if (!tag.isEmpty()) ((BlockEntity) this).loadWithComponents(tag, registries);
    }
}
