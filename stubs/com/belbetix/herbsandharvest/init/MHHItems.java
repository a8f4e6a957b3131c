// Small stand-in of the herbsandharvest mod: holds just the item fields the data code uses.
package com.belbetix.herbsandharvest.init;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MHHItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("herbsandharvest");

    public static final DeferredItem<Item> CORN = ITEMS.register("corn", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> GROUND_GINGER = ITEMS.register("ground_ginger", () -> new Item(new Item.Properties()));
}
