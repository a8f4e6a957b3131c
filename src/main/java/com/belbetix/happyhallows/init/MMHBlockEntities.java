/*
 * Declares the block entity types for the coffin and the crystal ball through a deferred register.
 * Nothing is built until register(bus) attaches BLOCK_ENTITIES to the event bus and registration
 * runs the suppliers. Each supplier fetches its block from MMHBlocks, so that block must already
 * be registered by then, and binds it as the only valid block for the type.
 */
package com.belbetix.happyhallows.init;

import com.belbetix.happyhallows.block.bed.CoffinBlock;
import com.belbetix.happyhallows.block.entity.ball.CrystalBallBlockEntity;
import com.belbetix.happyhallows.block.entity.bed.CoffinBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MMHBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "happyhallows");

    /**
     * Prints progress to standard output around each step, so a failure in MMHBlocks.COFFIN.get()
     * or in the builder shows how far registration got.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CoffinBlockEntity>> COFFIN_BE = BLOCK_ENTITIES.register("coffin_be", () -> {
        System.out.println("MMHBlockEntities: Attempting to register COFFIN_BE BlockEntityType."); // Affermazione di stato
        CoffinBlock associatedBlock = MMHBlocks.COFFIN.get();
        System.out.println("MMHBlockEntities: Associated Block for COFFIN_BE: " + associatedBlock.getName().getString() + " at " + associatedBlock.getClass().getName()); // Verifica del blocco
        BlockEntityType<CoffinBlockEntity> type = BlockEntityType.Builder.of(CoffinBlockEntity::new, new Block[]{associatedBlock}).build(null);
        System.out.println("MMHBlockEntities: Successfully created COFFIN_BE BlockEntityType."); // Conferma
        return type;
    });

    /**
     * Registered under the id mortar_pestle, which is the id saved block entities of this type are
     * matched against.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CrystalBallBlockEntity>> CRYSTAL_BALL_BE = BLOCK_ENTITIES.register("mortar_pestle",
            () -> BlockEntityType.Builder.of(CrystalBallBlockEntity::new, new Block[]{MMHBlocks.CRYSTAL_BALL.get()}).build(null));


    public static void register(IEventBus bus) {
        System.out.println("MMHBlockEntities: Registering DeferredRegister to EventBus for BlockEntityTypes."); // Conferma la chiamata di registrazione
        BLOCK_ENTITIES.register(bus);
    }
}
