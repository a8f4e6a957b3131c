// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): an element the narrator can read (no narration here).
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
