// Small stand-in of the merrymaking mod: holds just the item fields the data code uses.
package com.belbetix.merrymaking.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MMItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("merrymaking");

    public static final DeferredItem<Item> ROOF_TILES = ITEMS.register("roof_tiles", () -> new Item(new Item.Properties()));

    /**
     * The mug's item, so that MMBlocks.MUG used as an item names merrymaking:mug rather than air.
     */
    public static final DeferredItem<BlockItem> MUG = ITEMS.registerSimpleBlockItem("mug", MMBlocks.MUG);
}
