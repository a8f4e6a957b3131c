// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the item tags provider; it runs once the block tags it is given are built.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
    private final CompletableFuture<TagsProvider.TagLookup<Block>> blockTags;

    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags,
            String modId, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, Registries.ITEM, lookupProvider, item -> BuiltInRegistries.ITEM.getResourceKey(item).orElseThrow(), modId, existingFileHelper);
        this.blockTags = blockTags;
    }

    @Override
    protected CompletableFuture<HolderLookup.Provider> createContentsProvider() {
        // The block tags are only waited for here, and their lookup result is dropped. The game's
        // provider uses that lookup at this point to copy each block tag named through copy into
        // its paired item tag.
        return super.createContentsProvider().thenCombine(blockTags, (provider, blocks) -> provider);
    }
}
