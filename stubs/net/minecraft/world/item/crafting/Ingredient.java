// Plain stand-in of the host (Minecraft 1.21.1): the items (or the item tag) a recipe slot accepts.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), null);

    private final List<Item> items;
    private final TagKey<Item> tag;

    private Ingredient(List<Item> items, TagKey<Item> tag) {
        this.items = items;
        this.tag = tag;
    }

    public static Ingredient of() {
        return EMPTY;
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList(), null);
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(List.of(), tag);
    }

    /** One stack per item, or per item bound to the tag. */
    public ItemStack[] getItems() {
        if (tag == null) return items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
        return BuiltInRegistries.ITEM.getTag(tag).map(set -> set.stream().map(h -> new ItemStack(h.value())).toArray(ItemStack[]::new)).orElse(new ItemStack[0]);
    }

    @Override
    public boolean test(ItemStack stack) {
        // EMPTY rejects an empty stack here, unlike the game, where an empty ingredient matches
        // only empty stacks.
        return stack != null && (tag != null ? stack.is(tag) : items.contains(stack.getItem()));
    }
}
