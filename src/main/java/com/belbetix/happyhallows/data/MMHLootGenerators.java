package com.belbetix.happyhallows.data;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

/**
 * Writes the block loot tables of MMHBlockLootTables and the chest tables of
 * MMHSpecialLootProvider. The empty set requires no particular table to be present.
 */
public class MMHLootGenerators extends LootTableProvider {

    public MMHLootGenerators(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, Set.of(), List.of(
                new SubProviderEntry(MMHBlockLootTables::new, LootContextParamSets.BLOCK),
                new SubProviderEntry(MMHSpecialLootProvider::new, LootContextParamSets.CHEST)), registries);
    }
}
