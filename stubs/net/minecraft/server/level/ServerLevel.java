// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the server's level of a dimension, ticked by the host.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    /** Stand-in: the randomTickSpeed game rule, random ticks per 4096 blocks each tick. */
    public int randomTickSpeed = 3;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() { return server; }

    @Override
    public ServerLevel getLevel() { return this; }

    @Override
    public RegistryAccess registryAccess() { return server.registryAccess(); }

    @Override
    public List<ServerPlayer> players() {
        return entities.stream().filter(e -> e instanceof ServerPlayer && !e.isRemoved()).map(e -> (ServerPlayer) e).toList();
    }

    public Iterable<Entity> getAllEntities() { return List.copyOf(entities); }

    public void addNewPlayer(ServerPlayer player) { addFreshEntity(player); }

    /** Records the particles; returns how many players they were sent to. */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        particles.add(new ParticleRecord(type, x, y, z, xOffset, yOffset, zOffset, count, speed));
        return players().size();
    }

    /** Host entry point: one server tick: time, random block ticks, entities, then block entity tickers, as the game orders them. */
    public void tick() {
        tickTime();
        float chance = randomTickSpeed / 4096.0F;
        for (Map.Entry<BlockPos, BlockState> entry : new ArrayList<>(blocks.entrySet())) {
            BlockState state = getBlockState(entry.getKey());
            if (state.isRandomlyTicking() && random.nextFloat() < chance) state.randomTick(this, entry.getKey(), random);
        }
        tickEntities();
        tickBlockEntities();
    }
}
