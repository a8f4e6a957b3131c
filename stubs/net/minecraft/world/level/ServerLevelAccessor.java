// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a changeable world that belongs to a server level.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel getLevel();
}
