// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the attribute supplier of each living entity type, the game's and those put by EntityAttributeCreationEvent.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

/**
 * Holds only the types put below, while the game's map gives a supplier for every living entity
 * type, so getSupplier is null and hasSupplier false here for many types that have one in the
 * game.
 */
public class DefaultAttributes {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        // Unlike the game's zombie attributes, this supplier, shared by three types, carries no
        // armour and no reinforcement chance.
        AttributeSupplier zombie = mob(20, 0.23).add(Attributes.ATTACK_DAMAGE, 3).add(Attributes.FOLLOW_RANGE, 35).build();
        AttributeSupplier skeleton = mob(20, 0.25).build();
        SUPPLIERS.put(EntityType.ALLAY, mob(20, 0.1).add(Attributes.FLYING_SPEED, 0.1).add(Attributes.ATTACK_DAMAGE, 2).build());
        SUPPLIERS.put(EntityType.BEE, mob(10, 0.3).add(Attributes.FLYING_SPEED, 0.6).add(Attributes.ATTACK_DAMAGE, 2).add(Attributes.FOLLOW_RANGE, 48).build());
        SUPPLIERS.put(EntityType.DROWNED, zombie);
        SUPPLIERS.put(EntityType.PIG, mob(10, 0.25).build());
        SUPPLIERS.put(EntityType.PIGLIN, mob(16, 0.35).add(Attributes.ATTACK_DAMAGE, 5).build());
        SUPPLIERS.put(EntityType.PIGLIN_BRUTE, mob(50, 0.35).add(Attributes.ATTACK_DAMAGE, 7).build());
        SUPPLIERS.put(EntityType.PILLAGER, mob(24, 0.35).add(Attributes.ATTACK_DAMAGE, 5).add(Attributes.FOLLOW_RANGE, 32).build());
        SUPPLIERS.put(EntityType.PLAYER, Player.createAttributes().build());
        SUPPLIERS.put(EntityType.RABBIT, mob(3, 0.3).add(Attributes.ATTACK_DAMAGE, 3).build());
        SUPPLIERS.put(EntityType.SKELETON, skeleton);
        SUPPLIERS.put(EntityType.STRAY, skeleton);
        SUPPLIERS.put(EntityType.VINDICATOR, mob(24, 0.35).add(Attributes.ATTACK_DAMAGE, 5).add(Attributes.FOLLOW_RANGE, 12).build());
        SUPPLIERS.put(EntityType.WITHER_SKELETON, skeleton);
        SUPPLIERS.put(EntityType.ZOMBIE, zombie);
        SUPPLIERS.put(EntityType.ZOMBIE_HORSE, mob(15, 0.2).build());
        SUPPLIERS.put(EntityType.ZOMBIE_VILLAGER, zombie);
        SUPPLIERS.put(EntityType.ZOMBIFIED_PIGLIN, mob(20, 0.23).add(Attributes.ATTACK_DAMAGE, 5).add(Attributes.FOLLOW_RANGE, 35).build());
    }

    private static AttributeSupplier.Builder mob(double maxHealth, double movementSpeed) {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, maxHealth).add(Attributes.MOVEMENT_SPEED, movementSpeed);
    }

    /** Null when the type has none, as the game's lookup gives. */
    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        return SUPPLIERS.get(type);
    }

    public static boolean hasSupplier(EntityType<?> type) {
        return SUPPLIERS.containsKey(type);
    }

    /** Stand-in: where EntityAttributeCreationEvent#put writes, as NeoForge's own map does. */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
