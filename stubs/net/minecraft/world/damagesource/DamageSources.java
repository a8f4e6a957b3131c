// Plain stand-in of the host (Minecraft 1.21.1): makes the damage sources of a level from its damage types.
package net.minecraft.world.damagesource;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Damage sources over its own registry of just five damage types, unlike the game's DamageSources,
 * which takes every type from the level's registries; any other key is not in this registry.
 */
public class DamageSources {
    private final Registry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE);
    private final DamageSource generic;
    private final DamageSource genericKill;

    public DamageSources() {
        damageTypes.register(DamageTypes.GENERIC, new DamageType("generic", 0.0F));
        damageTypes.register(DamageTypes.GENERIC_KILL, new DamageType("genericKill", 0.0F));
        damageTypes.register(DamageTypes.MOB_ATTACK, new DamageType("mob", 0.1F));
        damageTypes.register(DamageTypes.PLAYER_ATTACK, new DamageType("player", 0.1F));
        damageTypes.register(DamageTypes.ARROW, new DamageType("arrow", 0.1F));
        this.generic = source(DamageTypes.GENERIC);
        this.genericKill = source(DamageTypes.GENERIC_KILL);
    }

    public DamageSource source(ResourceKey<DamageType> key) {
        return new DamageSource(damageTypes.getHolderOrThrow(key));
    }

    public DamageSource source(ResourceKey<DamageType> key, Entity directEntity, Entity causingEntity) {
        return new DamageSource(damageTypes.getHolderOrThrow(key), directEntity, causingEntity);
    }

    public DamageSource generic() { return generic; }

    public DamageSource genericKill() { return genericKill; }

    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }

    public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player, player); }
}
