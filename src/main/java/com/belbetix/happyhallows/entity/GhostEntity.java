/*
 * A flying mob tied to a summoning player by UUID, holding per-ghost state that its AI goals read
 * and write through getters and setters: cooldowns, the current interaction, a held trinket, a
 * client-synced manifested flag and a defense timer. On each server tick it compares the
 * summoner's health with the last value it saw. When health drops, it flags defense and sets a
 * 100-tick timer, which GhostDefendPlayerGoal reads and counts down. The manifested flag,
 * summoner, held trinket and last trinket day are saved and loaded. When the ghost is removed, an
 * online summoner has the ghost_has_ghost advancement criterion revoked.
 */
package com.belbetix.happyhallows.entity;

import com.belbetix.happyhallows.entity.goal.GhostChooseInteractionGoal;
import com.belbetix.happyhallows.entity.goal.GhostDefendPlayerGoal;
import com.belbetix.happyhallows.entity.goal.GhostExtinguishCandleGoal;
import com.belbetix.happyhallows.entity.goal.GhostFindTrinketGoal;
import com.belbetix.happyhallows.entity.goal.GhostFollowPlayerGoal;
import com.belbetix.happyhallows.entity.goal.GhostOpenChestGoal;
import com.belbetix.happyhallows.entity.goal.GhostOpenCoffinGoal;
import com.belbetix.happyhallows.entity.goal.GhostOpenDoorGoal;
import com.belbetix.happyhallows.entity.goal.GhostSitGoal;
import com.belbetix.happyhallows.entity.goal.GhostWanderGoal;
import com.belbetix.happyhallows.init.MMHEntities;

import java.util.UUID;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GhostEntity extends FlyingMob {

    /**
     * Kept in synched entity data so clients see the same value as the server; registered with a
     * default of false in defineSynchedData.
     */
    private static final EntityDataAccessor<Boolean> MANIFESTED =
            SynchedEntityData.defineId(GhostEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * The superclass always receives the registered MMHEntities.GHOST_ENTITY type, not the
     * entityType argument.
     */
    public GhostEntity(EntityType<? extends LivingEntity> entityType, Level level) {
        super(MMHEntities.GHOST_ENTITY.get(), level);
    }

    private boolean summonerNeedsDefense;
    /**
     * -1 means no sample has been taken yet, so the first tick with an online summoner only
     * records health and never counts as a drop.
     */
    private float lastSummonerHealth = -1f;
    /**
     * Set to DEFENSE_DURATION by tick when the summoner takes damage; GhostDefendPlayerGoal runs
     * while it is positive and lowers it by one per tick.
     */
    private int defenseTimer;
    private static final int DEFENSE_DURATION = 100; // 5 seconds
    /**
     * Set to 10 by a shriek in GhostDefendPlayerGoal, then counted down to 0 in tick.
     */
    private int shriekVisualTimer;

    public int getShriekVisualTimer() {
        return shriekVisualTimer;
    }

    public void setShriekVisualTimer(int ticks) {
        this.shriekVisualTimer = ticks;
    }

    public int getDefenseTimer() {
        return defenseTimer;
    }

    public void setDefenseTimer(int ticks) {
        this.defenseTimer = ticks;
    }

    public boolean needsToDefendSummoner() {
        return summonerNeedsDefense;
    }

    public void setNeedsToDefendSummoner(boolean needsDefense) {
        this.summonerNeedsDefense = needsDefense;
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Flying navigation lets paths leave the ground, which suits a FlyingMob.
        return new FlyingPathNavigation(this, level);
    }

    /**
     * Null means there is no summoner, which turns off health tracking, the immunity to summoner
     * damage and the advancement revoke on removal.
     */
    private UUID summonerUUID;

    public void setSummonerUUID(UUID uuid) {
        this.summonerUUID = uuid;
    }

    public UUID getSummonerUUID() {
        return summonerUUID;
    }

    /**
     * -1 means no trinket day has been recorded; the value is saved under LastTrinketDay.
     */
    private long lastTrinketDay = -1L;

    private boolean trinketGoalActive;
    /**
     * While positive, GhostChooseInteractionGoal will not pick a new interaction; tick lowers it
     * toward 0.
     */
    private int interactionCooldown;

    /**
     * Adds 18 max health and 0.6 movement speed on top of the base mob attributes.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 18.0)
                .add(Attributes.MOVEMENT_SPEED, 0.6);
    }

    @Override
    protected void registerGoals() {
        // In the goal selector, lower numbers are higher priority; the five interaction goals
        // share priority 4 and the chooser sits just below them at 5.
        this.goalSelector.addGoal(1, new GhostFollowPlayerGoal(this));
        this.goalSelector.addGoal(2, new GhostDefendPlayerGoal(this));

        this.goalSelector.addGoal(3, new GhostFindTrinketGoal(this));
        this.goalSelector.addGoal(4, new GhostOpenDoorGoal(this));
        this.goalSelector.addGoal(4, new GhostOpenChestGoal(this));
        this.goalSelector.addGoal(4, new GhostOpenCoffinGoal(this));
        this.goalSelector.addGoal(4, new GhostSitGoal(this));
        this.goalSelector.addGoal(4, new GhostExtinguishCandleGoal(this));
        this.goalSelector.addGoal(5, new GhostChooseInteractionGoal(this));

        this.goalSelector.addGoal(6, new GhostWanderGoal(this));

        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    public boolean isTrinketGoalActive() {
        return trinketGoalActive;
    }

    public void setTrinketGoalActive(boolean active) {
        this.trinketGoalActive = active;
    }

    public int getInteractionCooldown() {
        return interactionCooldown;
    }

    /**
     * NONE marks the ghost as idle; GhostChooseInteractionGoal only picks when it sees NONE, and
     * it writes its choice here.
     */
    private GhostInteraction currentInteraction = GhostInteraction.NONE;

    /**
     * While positive, GhostChooseInteractionGoal leaves SIT out of the choices.
     */
    private int sitCooldown;

    public enum GhostInteraction {
        NONE,
        DOOR,
        CHEST,
        COFFIN,
        SIT,
        CANDLE
    }

    public GhostInteraction getCurrentInteraction() {
        return currentInteraction;
    }

    public void setCurrentInteraction(GhostInteraction interaction) {
        this.currentInteraction = interaction;
    }

    public void setInteractionCooldown(int ticks) {
        this.interactionCooldown = ticks;
    }

    public int getSitCooldown() {
        return sitCooldown;
    }

    public void setSitCooldown(int ticks) {
        this.sitCooldown = ticks;
    }

    public long getLastTrinketDay() {
        return lastTrinketDay;
    }

    public void setLastTrinketDay(long day) {
        this.lastTrinketDay = day;
    }

    public void setHeldTrinket(ItemStack stack) {
        // The trinket lives in the main-hand equipment slot, so it uses the mob's normal equipment
        // storage.
        this.setItemSlot(EquipmentSlot.MAINHAND, stack);
    }

    public ItemStack getHeldTrinket() {
        return this.getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public boolean isHoldingTrinket() {
        return !getHeldTrinket().isEmpty();
    }

    /**
     * Hands the stack to the caller and leaves the main hand empty.
     */
    public ItemStack takeHeldTrinket() {
        ItemStack stack = getHeldTrinket();
        this.setHeldTrinket(ItemStack.EMPTY);
        return stack;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(MANIFESTED, false);
    }

    public boolean isManifested() {
        return this.entityData.get(MANIFESTED);
    }

    public void setManifested(boolean manifested) {
        this.entityData.set(MANIFESTED, manifested);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Manifested", this.isManifested());
        // Summoner is only written when set and HeldTrinket only when the hand is non-empty; the
        // item is serialized with the level's registry access.
        if (this.summonerUUID != null) {
            tag.putUUID("Summoner", summonerUUID);
        }
        if (!getHeldTrinket().isEmpty()) {
            tag.put("HeldTrinket", getHeldTrinket().save(this.level().registryAccess()));
        }
        tag.putLong("LastTrinketDay", lastTrinketDay);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // getBoolean yields false for a missing key, so a tag without Manifested loads an
        // unmanifested ghost.
        this.setManifested(tag.getBoolean("Manifested"));
        if (tag.hasUUID("Summoner")) {
            this.summonerUUID = tag.getUUID("Summoner");
        }
        if (tag.contains("HeldTrinket")) {
            // A trinket that fails to parse becomes an empty hand rather than an error.
            setHeldTrinket(ItemStack.parse(this.level().registryAccess(), tag.getCompound("HeldTrinket")).orElse(ItemStack.EMPTY));
        }
        if (tag.contains("LastTrinketDay")) {
            lastTrinketDay = tag.getLong("LastTrinketDay");
        }
    }

    /**
     * Resolves the UUID to an online player; it returns null on the client, with no summoner set,
     * or when that player is offline.
     */
    private ServerPlayer getSummoner() {
        if (summonerUUID == null) return null;
        if (this.level() instanceof ServerLevel serverLevel) {
            return serverLevel.getServer().getPlayerList().getPlayer(summonerUUID);
        }
        return null;
    }

    @Override
    public void tick() {
        super.tick();

        if (!level().isClientSide() && summonerUUID != null) {
            ServerPlayer player = getSummoner();
            // While the summoner is offline or dead, lastSummonerHealth keeps its old value, so
            // the next comparison is made against the health from before.
            if (player != null && player.isAlive()) {
                float currentHealth = player.getHealth();

                // Example: the first sample is 20 and is only stored; a later 14 arms defense for
                // 100 ticks and stores 14; healing to 18 just stores 18, so the next drop is
                // measured from 18.
                if (lastSummonerHealth < 0f) {
                    lastSummonerHealth = currentHealth;
                } else if (currentHealth < lastSummonerHealth) {
                    summonerNeedsDefense = true;
                    lastSummonerHealth = currentHealth;
                    defenseTimer = DEFENSE_DURATION;
                } else {
                    lastSummonerHealth = currentHealth;
                }
            }
        }

        // The cooldowns stop at 0 and never go negative.
        if (interactionCooldown > 0) interactionCooldown--;
        if (sitCooldown > 0) sitCooldown--;
        if (shriekVisualTimer > 0) {
            shriekVisualTimer--;
        }
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // getEntity is the causing entity, so damage the summoner deals indirectly, such as with a
        // projectile they shot, is blocked as well.
        if (summonerUUID != null) {
            Entity attacker = source.getEntity();
            if (attacker != null && attacker.getUUID().equals(summonerUUID)) {
                return true;
            }
        }
        return super.isInvulnerableTo(source);
    }

    @Override
    public void remove(Entity.RemovalReason reason) {
        System.out.println("GHOST REMOVE CALLED: reason=" + reason + " summoner=" + summonerUUID);
        // Server side only, and only when the summoner is online; an offline summoner keeps the
        // criterion. This runs for every removal reason, before super.remove.
        if (!this.level().isClientSide() && this.summonerUUID != null && this.level() instanceof ServerLevel serverLevel) {
            ServerPlayer player = serverLevel.getServer().getPlayerList().getPlayer(this.summonerUUID);
            if (player != null) {
                ResourceLocation advancementId = ResourceLocation.fromNamespaceAndPath("happyhallows", "ghost_has_ghost");
                AdvancementHolder advancement = player.server.getAdvancements().get(advancementId);
                if (advancement != null) {
                    player.getAdvancements().revoke(advancement, "has_ghost");
                    System.out.println(player + " has_ghost advancement revoked!");
                }
            }
        }
        super.remove(reason); // call the parent remove at the end
    }

    public boolean isSitting() {
        // Sitting means riding another entity.
        return this.isPassenger();
    }
}
