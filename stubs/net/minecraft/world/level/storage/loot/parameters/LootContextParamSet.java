// Plain stand-in of the host (Minecraft 1.21.1): the kind of context a loot table is rolled in (block, chest...), by its id.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public class LootContextParamSet {
    final ResourceLocation id;

    LootContextParamSet(ResourceLocation id) {
        this.id = id;
    }

    /** Stand-in: the id the game registers this set under, the "type" of a loot table file. */
    public ResourceLocation id() { return id; }
}
