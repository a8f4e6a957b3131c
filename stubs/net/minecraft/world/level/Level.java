// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a world: blocks and block entities by position, entities, time, and a record of sounds, particles and block events.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public abstract class Level implements LevelAccessor {
    public final RandomSource random = RandomSource.create();
    public final boolean isClientSide;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final WorldBorder worldBorder = new WorldBorder();
    private final DimensionType dimensionType = new DimensionType(true, false, -64, 384);
    private final RegistryAccess registryAccess = RegistryAccess.of(List.of());
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;
    private long dayTime;
    /** Stand-in: every sound played here, in order. */
    public final List<SoundRecord> sounds = new ArrayList<>();
    /** Stand-in: every particle added or sent here, in order. */
    public final List<ParticleRecord> particles = new ArrayList<>();
    /** Stand-in: every block event sent here, in order. */
    public final List<BlockEventData> blockEvents = new ArrayList<>();

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    @Override
    public boolean isClientSide() { return isClientSide; }

    @Override
    public RandomSource getRandom() { return random; }

    @Nullable
    @Override
    public MinecraftServer getServer() { return null; }

    @Override
    public RegistryAccess registryAccess() { return registryAccess; }

    @Override
    public DimensionType dimensionType() { return dimensionType; }

    public DamageSources damageSources() { return damageSources; }

    @Override
    public WorldBorder getWorldBorder() { return worldBorder; }

    public int getMinBuildHeight() { return dimensionType.minY(); }

    public int getMaxBuildHeight() { return dimensionType.minY() + dimensionType.height(); }

    public boolean isOutsideBuildHeight(BlockPos pos) { return pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight(); }

    /**
     * Any position within build height counts as loaded here, while the game also needs its chunk
     * to be loaded.
     */
    public boolean isLoaded(BlockPos pos) { return !isOutsideBuildHeight(pos); }

    // Time

    public long getGameTime() { return gameTime; }

    public void setGameTime(long gameTime) { this.gameTime = gameTime; }

    public long getDayTime() { return dayTime; }

    public void setDayTime(long dayTime) { this.dayTime = dayTime; }

    @Override
    public long dayTime() { return dayTime; }

    /** Night runs from 13000 to 23000 of each day of 24000 ticks. */
    public boolean isNight() {
        // This goes by the time of day alone, so a dayTime of 24500 gives 500 and counts as day.
        // The game's Level judges by how dark the sky is, which weather also changes, and a
        // dimension with fixed time is never night there.
        long time = Math.floorMod(dayTime, 24000L);
        return time >= 13000L && time <= 23000L;
    }

    public boolean isDay() { return !isNight(); }

    protected void tickTime() {
        // Day time always advances here, while the game's server stops it when the daylight cycle
        // rule is off.
        gameTime++;
        dayTime++;
    }

    // Blocks

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Stores the state; when the block changes, the old block's removal runs and its block entity
     * goes. A block entity is made for a new entity block, and a kept one follows the new state.
     */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        // Only flag 64 is read. Other flags are ignored and no neighbour, light or client updates
        // happen, though the game's setBlock can make them.
        boolean movedByPiston = (flags & 64) != 0;
        if (!isClientSide) old.onRemove(this, pos, state, movedByPiston);
        if (!old.is(state.getBlock())) removeBlockEntity(pos);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = blockEntities.get(pos);
            if (blockEntity == null) {
                blockEntity = entityBlock.newBlockEntity(pos, state);
                if (blockEntity != null) setBlockEntity(blockEntity);
            } else {
                blockEntity.setBlockState(state);
            }
        }
        if (!isClientSide) state.onPlace(this, pos, old, movedByPiston);
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }

    @Override
    public boolean removeBlock(BlockPos pos, boolean movedByPiston) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3 | (movedByPiston ? 64 : 0));
    }

    /** The stand-in does not simulate neighbour updates. */
    @Override
    public void blockUpdated(BlockPos pos, Block block) {
    }

    @Nullable
    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntity.clearRemoved();
        BlockEntity previous = blockEntities.put(blockEntity.getBlockPos(), blockEntity);
        if (previous != null && previous != blockEntity) previous.setRemoved();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity blockEntity = blockEntities.remove(pos);
        if (blockEntity != null) blockEntity.setRemoved();
    }

    /** Sends the event to the block at the position, if it is still that block, and records it. */
    public void blockEvent(BlockPos pos, Block block, int id, int param) {
        // The event is handled at once here, while a server level in the game queues block events
        // and runs them later in the tick.
        blockEvents.add(new BlockEventData(pos.immutable(), block, id, param));
        BlockState state = getBlockState(pos);
        if (state.is(block)) state.triggerEvent(this, pos, id, param);
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        int top = getMinBuildHeight();
        for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
            BlockPos pos = entry.getKey();
            if (pos.getX() == x && pos.getZ() == z && pos.getY() >= top && type.isOpaque().test(entry.getValue())) top = pos.getY() + 1;
        }
        return top;
    }

    /** Runs the ticker of each block entity whose block gives one for its type. */
    @SuppressWarnings("unchecked")
    protected void tickBlockEntities() {
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockPos pos = blockEntity.getBlockPos();
            BlockState state = getBlockState(pos);
            if (blockEntities.get(pos) != blockEntity || !(state.getBlock() instanceof EntityBlock block) || !blockEntity.getType().isValid(state)) continue;
            BlockEntityTicker<BlockEntity> ticker = block.getTicker(this, state, (BlockEntityType<BlockEntity>) blockEntity.getType());
            if (ticker != null) ticker.tick(this, pos, state, blockEntity);
        }
    }

    // Entities

    public boolean addFreshEntity(Entity entity) {
        entity.setLevel(this);
        // An entity is always accepted here, even twice, while the game's server level refuses an
        // entity whose UUID is already present.
        entities.add(entity);
        return true;
    }

    protected void tickEntities() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
        entities.removeIf(Entity::isRemoved);
    }

    @Override
    public List<Entity> getEntities(@Nullable Entity except, AABB area, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(area) && filter.test(e)).toList();
    }

    @Override
    public <T extends Entity> List<T> getEntities(EntityTypeTest<Entity, T> test, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            T cast = test.tryCast(entity);
            if (cast != null && !entity.isRemoved() && entity.getBoundingBox().intersects(area) && filter.test(cast)) found.add(cast);
        }
        return found;
    }

    @Override
    public List<? extends Player> players() {
        return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(e -> (Player) e).toList();
    }

    // Sounds and particles

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source) {
        playSound(player, pos, sound, source, 1.0F, 1.0F);
    }

    @Override
    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new SoundRecord(player, x, y, z, sound, source, volume, pitch));
    }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Particles are recorded on a server-side level too, where the game's addParticle shows
        // nothing; on a server they go through sendParticles.
        particles.add(new ParticleRecord(particle, x, y, z, xSpeed, ySpeed, zSpeed, 1, 0.0));
    }

    /** Stand-in: a played sound; the player is the one it was played by, who does not hear it. */
    public record SoundRecord(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** Stand-in: particles shown; for added ones the three offsets are the speed, count 1 and speed 0. */
    public record ParticleRecord(ParticleOptions particle, double x, double y, double z, double xOffset, double yOffset, double zOffset, int count, double speed) {
    }
}
