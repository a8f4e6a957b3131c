// Plain stand-in of the host (Minecraft 1.21.1): the recipe book tab a recipe is built for.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS,
    DECORATIONS,
    FOOD,
    MISC
}
