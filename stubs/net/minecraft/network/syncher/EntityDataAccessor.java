// Plain stand-in of the host (Minecraft 1.21.1): the id and kind of one synched data entry.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
