/*
 * Generates item tags: it lists the mod's music disc among creeper-dropped discs and fills the
 * four custom pine plank item tags with the item form of each matching block, taken through
 * asItem(). The pairs follow the block tags of the same names from the block tag provider.
 */
package com.belbetix.happyhallows.data;

import com.belbetix.happyhallows.init.MMHBlocks;
import com.belbetix.happyhallows.init.MMHItems;
import com.belbetix.happyhallows.init.MMHTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class MHHItemTagProvider extends ItemTagsProvider {

    /**
     * The block tag future is handed to the vanilla base so that block tags can be copied to
     * items, but addTags below adds every item entry directly.
     */
    public MHHItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, blockTags, "happyhallows", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Lets creepers drop the Halloween disc like the vanilla discs in this tag.
        tag(ItemTags.CREEPER_DROP_MUSIC_DISCS).add(MMHItems.HALLOWEEN_DISC.get());

        // These pairs mirror the block tags: plain plus preserved for the first three stages, and
        // aged alone on its last line.
        tag(MMHTags.Items.PINE_PLANKS).add(MMHBlocks.PINE_PLANKS.get().asItem()).add(MMHBlocks.PRESERVED_PINE_PLANKS.get().asItem());
        tag(MMHTags.Items.EXPOSED_PINE_PLANKS).add(MMHBlocks.EXPOSED_PINE_PLANKS.get().asItem()).add(MMHBlocks.PRESERVED_EXPOSED_PINE_PLANKS.get().asItem());
        tag(MMHTags.Items.WEATHERED_PINE_PLANKS).add(MMHBlocks.WEATHERED_PINE_PLANKS.get().asItem()).add(MMHBlocks.PRESERVED_WEATHERED_PINE_PLANKS.get().asItem());
        tag(MMHTags.Items.AGED_PINE_PLANKS).add(MMHBlocks.AGED_PINE_PLANKS.get().asItem());
    }
}
