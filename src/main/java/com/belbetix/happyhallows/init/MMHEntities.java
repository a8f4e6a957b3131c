package com.belbetix.happyhallows.init;

import com.belbetix.happyhallows.entity.GhostEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MMHEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "happyhallows");

    /**
     * The id is happyhallows:ghost. The ghost is 1.8 blocks tall, so it fits the two free blocks
     * the wake-up spawn looks for. It is a companion, not a monster, hence CREATURE.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<GhostEntity>> GHOST_ENTITY = ENTITY_TYPES.register("ghost",
            () -> EntityType.Builder.of(GhostEntity::new, MobCategory.CREATURE).sized(0.6F, 1.8F).build("ghost"));
}
