/*
 * Registers this mod's data providers when GatherDataEvent fires on the mod bus. Each provider is
 * switched on only for the client or server half of the run through the event's include flags. All
 * providers write into the same pack output, and the registry-dependent ones share the event's
 * lookup future.
 */
package com.belbetix.happyhallows.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@SuppressWarnings("unused")
@EventBusSubscriber(modid = "happyhallows", bus = EventBusSubscriber.Bus.MOD)
public class MMHDataGeneration {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = event.getGenerator().getPackOutput();
        CompletableFuture<HolderLookup.Provider> provider = event.getLookupProvider();
        ExistingFileHelper helper = event.getExistingFileHelper();

        // Block states and item models are client assets; both take the existing file helper,
        // which lets them check that the files they reference exist.
        generator.addProvider(event.includeClient(), new MMHBlockStateProvider(output, helper));
        generator.addProvider(event.includeClient(), new MMHItemModelProvider(output, helper));

        // Everything from here on but the lang file, a client asset, is server data and is skipped
        // on client-only runs.
        generator.addProvider(event.includeServer(), new MMHWorldGenerator(output, provider));
        generator.addProvider(event.includeClient(), new MMHEnLangProvider(output));
        generator.addProvider(event.includeServer(), new MMHLootGenerators(output, provider));
        generator.addProvider(event.includeServer(), new MHHCraftingRecipes(generator, provider));
        generator.addProvider(event.includeServer(), new MMHGlobalLootModifiersProvider(output, event.getLookupProvider()));
        generator.addProvider(event.includeServer(), new MMHAdvancementProvider(output, provider, helper));
        // The block tag provider is kept from addProvider so that its contents getter can be
        // handed to the item tag provider on the next line, which lets item tags be built from
        // block tags.
        MHHBlockTagProvider blockTagGenerator = generator.addProvider(event.includeServer(), new MHHBlockTagProvider(output, provider, helper));
        generator.addProvider(event.includeServer(), new MHHItemTagProvider(output, provider, blockTagGenerator.contentsGetter(), helper));
    }
}
