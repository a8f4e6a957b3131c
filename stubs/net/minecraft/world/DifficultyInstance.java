// Plain stand-in of the host (Minecraft 1.21.1): the local difficulty of a spot (the stand-in keeps the level's difficulty only).
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
    }

    public Difficulty getDifficulty() { return base; }
}
