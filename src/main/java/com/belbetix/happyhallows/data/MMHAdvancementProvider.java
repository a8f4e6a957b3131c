/*
 * Plugs MMHAdvancementGenerator into NeoForge's AdvancementProvider, so the data generator writes
 * its advancements using the given pack output and registry lookup.
 */
package com.belbetix.happyhallows.data;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.AdvancementProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class MMHAdvancementProvider extends AdvancementProvider {
    public MMHAdvancementProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, ExistingFileHelper existingFileHelper) {
        // Only generators in this list run; add new ones here.
        super(output, registries, existingFileHelper, List.of(
                new MMHAdvancementGenerator()
        ));
    }
}
