// Plain stand-in of the host (Minecraft 1.21.1): an entry of a weighted list.
package net.minecraft.util.random;

public interface WeightedEntry {
    record Wrapper<T>(T data, int weight) implements WeightedEntry {
    }
}
