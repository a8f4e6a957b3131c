/*
 * Supplies data generation with datapack registry entries for configured features, placed features
 * and biome modifiers. Each kind is built by the bootstrap method of its init class, and the
 * output is written for the happyhallows namespace.
 */
package com.belbetix.happyhallows.data;

import com.belbetix.happyhallows.init.MMHBiomeModifiers;
import com.belbetix.happyhallows.init.MMHConfiguredFeatures;
import com.belbetix.happyhallows.init.MMHPlacedFeatures;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class MMHWorldGenerator extends DatapackBuiltinEntriesProvider {
	/**
	 * Each add pairs a registry key with the bootstrap that fills that registry when the builder
	 * runs.
	 */
	public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
			.add(Registries.CONFIGURED_FEATURE, MMHConfiguredFeatures::bootstrap)
			.add(Registries.PLACED_FEATURE,MMHPlacedFeatures::bootstrap)
			.add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, MMHBiomeModifiers::bootstrap);

	public MMHWorldGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
		// The namespace set limits the written entries to those under happyhallows.
		super(output, registries, BUILDER, Set.of("happyhallows"));
	}
}
