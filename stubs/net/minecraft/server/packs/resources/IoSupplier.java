// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a supplier that may fail with an IOException.
package net.minecraft.server.packs.resources;

import java.io.IOException;

@FunctionalInterface
public interface IoSupplier<T> {
    T get() throws IOException;
}
