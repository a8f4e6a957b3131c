// Small stand-in of the herbsandharvest mod: the mod class that binds its register, constructed when a run names the mod as loaded.
package com.belbetix.herbsandharvest;

import com.belbetix.herbsandharvest.init.MHHItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod("herbsandharvest")
public class HerbsAndHarvestStandIn {
    public HerbsAndHarvestStandIn(IEventBus modEventBus, ModContainer container) {
        MHHItems.ITEMS.register(modEventBus);
    }
}
