/*
 * Names the happyhallows tags for pine planks and their weathering stages, once as block tags and
 * once as item tags with matching paths. A TagKey only names a tag, and its members are read from
 * tag data files, so a key with no such file matches nothing.
 */
package com.belbetix.happyhallows.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class MMHTags {

    public static class Blocks {
        public static final TagKey<Block> PINE_PLANKS = createTag("pine_planks");
        public static final TagKey<Block> EXPOSED_PINE_PLANKS = createTag("exposed_pine_planks");
        public static final TagKey<Block> WEATHERED_PINE_PLANKS = createTag("weathered_pine_planks");
        public static final TagKey<Block> AGED_PINE_PLANKS = createTag("aged_pine_planks");

        /**
         * Both inner classes build ids with the same namespace and path, so a block tag and its
         * item tag share an id while living in separate registries.
         */
        private static TagKey<Block> createTag(String name) {
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("happyhallows", name));
        }
    }
    public static class Items {
        public static final TagKey<Item> PINE_PLANKS = createTag("pine_planks");
        public static final TagKey<Item> EXPOSED_PINE_PLANKS = createTag("exposed_pine_planks");
        public static final TagKey<Item> WEATHERED_PINE_PLANKS = createTag("weathered_pine_planks");
        public static final TagKey<Item> AGED_PINE_PLANKS = createTag("aged_pine_planks");
        private static TagKey<Item> createTag(String name) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("happyhallows", name));
        }
    }
}
