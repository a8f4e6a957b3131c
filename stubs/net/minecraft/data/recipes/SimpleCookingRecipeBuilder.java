// Plain stand-in of the host (Minecraft 1.21.1): builds a cooking recipe (the campfire kind the mod uses).
package net.minecraft.data.recipes;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder implements RecipeBuilder {
    private final String type;
    private final String bookCategory;
    private final Item result;
    private final Ingredient ingredient;
    private final float experience;
    private final int cookingTime;
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    private SimpleCookingRecipeBuilder(String type, String bookCategory, ItemLike result, Ingredient ingredient, float experience, int cookingTime) {
        this.type = type;
        this.bookCategory = bookCategory;
        this.result = result.asItem();
        this.ingredient = ingredient;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    public static SimpleCookingRecipeBuilder campfireCooking(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder("minecraft:campfire_cooking", "food", result, ingredient, experience, cookingTime);
    }

    @Override
    public SimpleCookingRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    @Override
    public Item getResult() { return result; }

    @Override
    public void save(RecipeOutput recipeOutput, ResourceLocation id) {
        JsonObject json = RecipeProvider.recipeJson(type, bookCategory, id, criteria);
        json.addProperty("cookingtime", cookingTime);
        json.addProperty("experience", experience);
        JsonArray items = new JsonArray();
        // Each item of the ingredient is written as its own item entry. The game writes the
        // ingredient's own values, so an ingredient made from a tag stays a single {"tag": ...}
        // entry instead of being expanded into items.
        Arrays.stream(ingredient.getItems()).map(ItemStack::getItem).forEach(item -> items.add(RecipeProvider.ingredient(item)));
        json.add("ingredient", items.size() == 1 ? items.get(0) : items);
        json.add("result", RecipeProvider.result(result, 1));
        recipeOutput.accept(id, json);
    }
}
