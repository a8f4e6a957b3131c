// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a world with a time of day.
package net.minecraft.world.level;

public interface LevelTimeAccess extends LevelReader {
    long dayTime();

    /** 0 is the full moon; the phase moves on each day through 8 phases. */
    default int getMoonPhase() { return (int) ((dayTime() / 24000L % 8L + 8L) % 8L); }
}
