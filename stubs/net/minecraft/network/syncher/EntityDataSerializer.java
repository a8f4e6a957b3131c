// Plain stand-in of the host (Minecraft 1.21.1): the kind of value a synched data entry holds.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
