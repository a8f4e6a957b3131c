// Plain stand-in of the host (Minecraft 1.21.1): builds a shapeless crafting recipe from a list of ingredients.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final int count;
    private final JsonArray ingredients = new JsonArray();
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    public ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.asItem();
        this.count = count;
    }

    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) {
        return new ShapelessRecipeBuilder(category, result, count);
    }

    public ShapelessRecipeBuilder requires(TagKey<Item> tag) {
        ingredients.add(RecipeProvider.ingredient(tag));
        return this;
    }

    public ShapelessRecipeBuilder requires(ItemLike item) {
        ingredients.add(RecipeProvider.ingredient(item));
        return this;
    }

    @Override
    public ShapelessRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    @Override
    public Item getResult() { return result; }

    /**
     * Saves even when unlockedBy was never called, where the game's builder throws
     * IllegalStateException for a recipe with no criteria.
     */
    @Override
    public void save(RecipeOutput recipeOutput, ResourceLocation id) {
        JsonObject json = RecipeProvider.recipeJson("minecraft:crafting_shapeless", RecipeProvider.bookCategory(category), id, criteria);
        json.add("ingredients", ingredients.deepCopy());
        json.add("result", RecipeProvider.result(result, count));
        recipeOutput.accept(id, json);
    }
}
