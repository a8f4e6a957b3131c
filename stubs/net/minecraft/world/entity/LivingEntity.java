// Plain stand-in of the host (Minecraft 1.21.1): an entity with attributes, health, equipment, effects, sleeping and a travel step.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Health is a plain field, not synched data as in the game, and there is no absorption, armour or
 * invulnerability time.
 */
public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
    private float health;
    public float yBodyRot;
    public float yHeadRot;
    protected boolean dead;
    protected int lastHurtByPlayerTime;
    protected ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    private BlockPos sleepingPos;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.setHealth(this.getMaxHealth());
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        // Only max health and movement speed, whereas the game's list also holds armour, armour
        // toughness, knockback resistance and more.
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }

    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Mth.clamp(health, 0.0F, getMaxHealth()); }

    public final float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public boolean isDeadOrDying() { return getHealth() <= 0.0F; }

    @Override
    public boolean isAlive() { return !isRemoved() && getHealth() > 0.0F; }

    public boolean isBaby() { return false; }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // The whole amount comes off health at once, with none of the game's armour reduction,
        // shield blocking, knockback or damage events.
        if (isInvulnerableTo(source) || level().isClientSide() || isDeadOrDying()) return false;
        if (isSleeping()) stopSleeping();
        if (source.getEntity() instanceof Player) lastHurtByPlayerTime = 100;
        setHealth(getHealth() - amount);
        if (isDeadOrDying()) die(source);
        return true;
    }

    /** Drops the death loot (equipment by its drop chances) at once; a dead non-player is removed at once (no death animation). */
    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        dead = true;
        // Only the equipment hook runs; the game also drops from the loot table and gives
        // experience.
        if (level() instanceof ServerLevel serverLevel) dropCustomDeathLoot(serverLevel, source, lastHurtByPlayerTime > 0);
        if (!(this instanceof Player)) remove(RemovalReason.KILLED);
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
    }

    @Override
    public void kill() {
        hurt(damageSources().genericKill(), Float.MAX_VALUE);
    }

    public abstract ItemStack getItemBySlot(EquipmentSlot slot);

    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    public void startUsingItem(InteractionHand hand) {
        // No use duration is counted, so use lasts until stopUsingItem, whereas the game finishes
        // it after the item's use time.
        useItem = getItemInHand(hand);
        usedItemHand = hand;
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }

    public ItemStack getUseItem() { return useItem; }

    public InteractionHand getUsedItemHand() { return usedItemHand; }

    public void stopUsingItem() { useItem = ItemStack.EMPTY; }

    public ItemStack eat(Level level, ItemStack food, FoodProperties foodProperties) {
        // Only shrinks the stack; the game also plays the eating sound and applies the food's
        // effects.
        food.shrink(1);
        return food;
    }

    public boolean addEffect(MobEffectInstance effect) {
        // No canBeAffected check or effect events, unlike the game.
        MobEffectInstance current = activeEffects.get(effect.getEffect());
        if (current == null) {
            activeEffects.put(effect.getEffect(), effect);
            return true;
        }
        return current.update(effect);
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }


    @Override
    public float getYHeadRot() { return yHeadRot; }

    @Override
    public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }

    @Override
    public void setYBodyRot(float yBodyRot) { this.yBodyRot = yBodyRot; }

    public Optional<BlockPos> getSleepingPos() { return Optional.ofNullable(sleepingPos); }

    public void setSleepingPos(BlockPos pos) { this.sleepingPos = pos; }

    public void clearSleepingPos() { this.sleepingPos = null; }

    public boolean isSleeping() { return sleepingPos != null; }

    /** As the game (NeoForge): the bed block is told it is occupied, and the sleeper lies on it. */
    public void startSleeping(BlockPos pos) {
        if (isPassenger()) stopRiding();
        BlockState state = level().getBlockState(pos);
        if (state.getBlock().isBed(state, level(), pos, this)) state.getBlock().setBedOccupied(state, level(), pos, this, true);
        setPos(pos.getX() + 0.5, pos.getY() + 0.6875, pos.getZ() + 0.5);
        setSleepingPos(pos);
        setDeltaMovement(Vec3.ZERO);
    }

    /** As the game: the bed is freed and the sleeper stands up above it. */
    public void stopSleeping() {
        getSleepingPos().ifPresent(pos -> {
            BlockState state = level().getBlockState(pos);
            if (state.getBlock().isBed(state, level(), pos, this)) state.getBlock().setBedOccupied(state, level(), pos, this, false);
            setPos(pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5);
        });
        clearSleepingPos();
    }

    /** Counts effects and hurt time down, runs the mob's thinking (server side, awake) and the travel step. */
    @Override
    public void tick() {
        baseTick();
        if (!level().isClientSide()) activeEffects.values().removeIf(e -> !e.tick());
        if (lastHurtByPlayerTime > 0) lastHurtByPlayerTime--;
        aiStep();
    }

    public void aiStep() {
        if (!level().isClientSide() && !isSleeping() && !isDeadOrDying()) serverAiStep();
        travel();
    }

    protected void serverAiStep() {
    }

    /** Moves by the motion with air friction (0.91 a tick) and checks the blocks it is in, or keeps the seat on a vehicle; no gravity or collisions. */
    protected void travel() {
        if (isPassenger()) {
            positionOnVehicle();
        } else if (!isSleeping()) {
            setPos(position().add(getDeltaMovement()));
            setDeltaMovement(getDeltaMovement().scale(0.91));
            checkInsideBlocks();
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Health", getHealth());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Health")) setHealth(tag.getFloat("Health"));
    }
}
