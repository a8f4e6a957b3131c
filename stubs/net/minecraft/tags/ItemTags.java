// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the item tag keys the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> FLOWERS = vanilla("flowers");
    public static final TagKey<Item> TALL_FLOWERS = vanilla("tall_flowers");
    public static final TagKey<Item> CREEPER_DROP_MUSIC_DISCS = vanilla("creeper_drop_music_discs");

    private ItemTags() {
    }

    private static TagKey<Item> vanilla(String name) {
        return create(ResourceLocation.withDefaultNamespace(name));
    }

    public static TagKey<Item> create(ResourceLocation name) {
        return TagKey.create(Registries.ITEM, name);
    }
}
