// Small stand-in of the merrymaking mod: the mod class that binds its two registers, constructed when a run names the mod as loaded.
package com.belbetix.merrymaking;

import com.belbetix.merrymaking.init.MMBlocks;
import com.belbetix.merrymaking.init.MMItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod("merrymaking")
public class MerrymakingStandIn {
    public MerrymakingStandIn(IEventBus modEventBus, ModContainer container) {
        MMBlocks.BLOCKS.register(modEventBus);
        MMItems.ITEMS.register(modEventBus);
    }
}
