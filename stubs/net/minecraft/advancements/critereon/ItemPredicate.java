// Plain stand-in of the host (Minecraft 1.21.1): matches an item stack by its item or an item tag.
package net.minecraft.advancements.critereon;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * In the game a tag goes into the items holder set (written "#id") and replaces the item list, and
 * count, data components and sub-predicates are also tested; here the tag is a separate field, and
 * when both are set both must match.
 */
public record ItemPredicate(Optional<List<Item>> items, Optional<TagKey<Item>> tag) implements Predicate<ItemStack> {
    public static final Codec<ItemPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BuiltInRegistries.ITEM.byNameCodec().listOf().optionalFieldOf("items").forGetter(ItemPredicate::items),
            ResourceLocation.CODEC.<TagKey<Item>>xmap(id -> TagKey.create(Registries.ITEM, id), TagKey::location).optionalFieldOf("tag").forGetter(ItemPredicate::tag)
    ).apply(instance, ItemPredicate::new));

    @Override
    public boolean test(ItemStack stack) {
        return items.map(list -> list.contains(stack.getItem())).orElse(true) && tag.map(t -> stack.is(t)).orElse(true);
    }

    public static class Builder {
        private Optional<List<Item>> items = Optional.empty();
        private Optional<TagKey<Item>> tag = Optional.empty();

        public static Builder item() {
            return new Builder();
        }

        public Builder of(ItemLike... items) {
            this.items = Optional.of(Arrays.stream(items).map(ItemLike::asItem).toList());
            return this;
        }

        public Builder of(TagKey<Item> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public ItemPredicate build() {
            return new ItemPredicate(items, tag);
        }
    }
}
