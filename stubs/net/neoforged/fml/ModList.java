// Plain stand-in of the host (NeoForge 21.1): the ids of the mods a run loads.
package net.neoforged.fml;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> loaded = new CopyOnWriteArraySet<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return loaded.contains(modId); }

    /** Stand-in: the ids of the loaded mods, in the order they were named. */
    public java.util.List<String> ids() { return java.util.List.copyOf(loaded); }

    /** Stand-in: the loader names a mod as loaded. */
    public void add(String modId) { loaded.add(modId); }

    /** Stand-in: the loader no longer names the mod, so a run can play it and then go back. */
    public void remove(String modId) { loaded.remove(modId); }
}
