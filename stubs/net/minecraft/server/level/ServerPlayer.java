// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a player on the server, with its server, advancements, respawn position and the game's bed checks.
package net.minecraft.server.level;

import java.util.List;

import com.mojang.datafixers.util.Either;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    private final PlayerAdvancements advancements;
    private BlockPos respawnPosition;

    /** Stand-in: a server player is made from its server, level and name (the game takes a GameProfile and client settings). */
    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
        this.advancements = new PlayerAdvancements(this);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    public PlayerAdvancements getAdvancements() { return advancements; }

    public BlockPos getRespawnPosition() { return respawnPosition; }

    /** One level in the stand-in: the player is moved (and gets off what it rides), as the game does within a level. */
    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        stopRiding();
        moveTo(x, y, z, yRot, xRot);
    }

    /** The game's checks, in its order: already asleep, too far, respawn point set, not at night, monsters near; then the player lies down. */
    @Override
    public Either<BedSleepingProblem, Unit> startSleepInBed(BlockPos pos) {
        if (isSleeping() || !isAlive()) return Either.left(BedSleepingProblem.OTHER_PROBLEM);
        Vec3 bed = Vec3.atBottomCenterOf(pos);
        if (Math.abs(getX() - bed.x) > 3.0 || Math.abs(getY() - bed.y) > 2.0 || Math.abs(getZ() - bed.z) > 3.0) return Either.left(BedSleepingProblem.TOO_FAR_AWAY);
        respawnPosition = pos;
        if (level().isDay()) return Either.left(BedSleepingProblem.NOT_POSSIBLE_NOW);
        if (!getAbilities().instabuild) {
            List<Mob> monsters = level().getEntitiesOfClass(Mob.class, new AABB(bed.x - 8.0, bed.y - 5.0, bed.z - 8.0, bed.x + 8.0, bed.y + 5.0, bed.z + 8.0), mob -> mob instanceof Enemy && mob.isAlive());
            if (!monsters.isEmpty()) return Either.left(BedSleepingProblem.NOT_SAFE);
        }
        return super.startSleepInBed(pos);
    }

    /** As the game: being inside a block fires the enter_block trigger. */
    @Override
    protected void onInsideBlock(BlockState state) {
        CriteriaTriggers.ENTER_BLOCK.trigger(this, state);
        super.onInsideBlock(state);
    }

    public record RespawnPosAngle(Vec3 position, float yaw) {
    }
}
