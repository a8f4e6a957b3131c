// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): where recipe builders save their recipes.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface RecipeOutput {
    /** Stand-in: the recipe comes as the JSON the game writes for it (the stand-in builds no recipe objects). */
    void accept(ResourceLocation id, JsonObject recipe);
}
