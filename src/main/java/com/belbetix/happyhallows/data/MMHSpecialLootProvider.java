/*
 * A loot table sub-provider record that carries a registry lookup. Data generation calls generate
 * with a consumer that takes each table key and its builder.
 */
package com.belbetix.happyhallows.data;

import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public record MMHSpecialLootProvider(HolderLookup.Provider registries) implements LootTableSubProvider {
	@Override
	public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> biConsumer) {

	}
}
