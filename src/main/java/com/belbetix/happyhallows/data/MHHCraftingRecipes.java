/*
 * Generates the crafting and campfire recipes for this content during data generation, all in one
 * pass through buildRecipes. Each recipe is assembled with a vanilla builder, given an advancement
 * criterion by unlockedBy, and passed to the RecipeOutput, which rejects a second recipe with an
 * id already used. Most recipes take their id from their result item. Where several recipes share
 * a result, or the result is found by name, save gets an explicit id. Wood variants repeat fixed
 * shapes per age, plank ingredients come from item tags, and dyed candle pieces come from a loop
 * over dye colours that skips any colour whose lookup falls back to air.
 */
package com.belbetix.happyhallows.data;

import com.belbetix.happyhallows.init.MMHBlocks;
import com.belbetix.happyhallows.init.MMHItems;
import com.belbetix.happyhallows.init.MMHTags;
import com.belbetix.herbsandharvest.init.MHHItems;
import com.belbetix.merrymaking.init.MMBlocks;
import com.belbetix.merrymaking.init.MMItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;

/**
 * A RecipeProvider subclass whose only work is in buildRecipes. The framework calls that method
 * once per run and writes whatever is saved to the given output, so adding a recipe means adding
 * one more builder chain inside it.
 */
public class MHHCraftingRecipes extends RecipeProvider implements IConditionBuilder {

    /**
     * Only the generator's pack output is used, to tell the provider where to write. The registry
     * future is passed straight through for the parent's own lookups.
     */
    public MHHCraftingRecipes(DataGenerator pGenerator, CompletableFuture<HolderLookup.Provider> pRegistries) {
        super(pGenerator.getPackOutput(), pRegistries);
    }



    /**
     * Runs once per data generation pass. Every builder chain needs at least one unlockedBy before
     * save, because the vanilla builders reject a recipe with no criterion. Two saves that end
     * with the same id make the output throw a duplicate error. A new recipe therefore needs
     * either a result item no other default-id recipe uses, or an explicit id.
     */
    @Override
    protected void buildRecipes(RecipeOutput recipeOutput) {
        // Console output only; it has no effect on which recipes are written.
        System.out.println("Generating recipes...");

        // Shapeless: a writable book and black dye in any two slots give one guide book. The id
        // defaults to the guide book item's own id.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHItems.GUIDE_BOOK_ITEM.get(), 1)
                .requires(Items.WRITABLE_BOOK)
                .requires(Items.BLACK_DYE)
                .unlockedBy("has_book", has(Items.WRITABLE_BOOK))
                .save(recipeOutput);
        // Five different ingredients, one of each, yield nine candy corn. In vanilla crafting the
        // milk bucket leaves an empty bucket in the grid instead of vanishing.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, MMHItems.CANDY_CORN.get(), 9)
                .requires(Items.SUGAR)
                .requires(Items.MILK_BUCKET)
                .requires(Items.ORANGE_DYE)
                .requires(Items.YELLOW_DYE)
                .requires(Items.WHITE_DYE)
                .unlockedBy("has_sugar", has(Items.SUGAR))
                .save(recipeOutput);

        // Caramel uses up the glass bottle as an ingredient. As with candy corn, the milk bucket
        // returns an empty bucket.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, MMHItems.CARAMEL.get(), 1)
                .requires(Items.SUGAR)
                .requires(Items.MILK_BUCKET)
                .requires(Items.GLASS_BOTTLE)
                .unlockedBy("has_sugar", has(Items.SUGAR))
                .save(recipeOutput);

        // Takes the caramel made by the recipe above, so a player needs that recipe first.
        // Unlocking waits for an apple rather than caramel.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, MMHItems.CARAMEL_APPLE.get(), 1)
                .requires(Items.APPLE)
                .requires(Items.STICK)
                .requires(MMHItems.CARAMEL)
                .unlockedBy("has_apple", has(Items.APPLE))
                .save(recipeOutput);

        // Both ingredients are this content's own items, and popcorn comes from the campfire
        // recipe further down. That gives the chain corn, then popcorn, then caramel popcorn.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, MMHItems.CARAMEL_POPCORN.get(), 1)
                .requires(MMHItems.POPCORN)
                .requires(MMHItems.CARAMEL)
                .unlockedBy("has_caramel", has(MMHItems.CARAMEL))
                .save(recipeOutput);


        // Printed on every run. Nothing in this method checks for the other content before
        // building the recipe below, so the cider recipe is always written.
        System.out.println("DEBUG: MerryMaking Detected, adding cider recipe");

        // The mug and the ground ginger come from the merrymaking and herbsandharvest init
        // classes. The written recipe therefore names items registered outside this content's own
        // item classes.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, MMHItems.APPLE_CIDER.get(), 1)
                .requires(MMBlocks.MUG)
                .requires(Items.APPLE)
                .requires(MHHItems.GROUND_GINGER)
                .requires(Items.SUGAR)
                .unlockedBy("has_apple", has(Items.APPLE))
                .save(recipeOutput);
        // Reached only if the chain above returned without throwing, for example on a duplicate id
        // or a missing criterion.
        System.out.println("DEBUG: Successfully added Cider recipe.");




        // Five shapeless ingredients give one pumpkin bread. Items.PUMPKIN is the whole pumpkin
        // block item.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, MMHItems.PUMPKIN_BREAD.get(), 1)
                .requires(Items.PUMPKIN)
                .requires(Items.WHEAT)
                .requires(Items.EGG)
                .requires(Items.MILK_BUCKET)
                .requires(Items.SUGAR)
                .unlockedBy("has_pumpkin", has(Items.PUMPKIN))
                .save(recipeOutput);

        // One bottle and one sunflower yield a single bottle of oil. The unlock watches for the
        // sunflower rather than the bottle.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHItems.SUNFLOWER_OIL.get(), 1)
                .requires(Items.GLASS_BOTTLE)
                .requires(Items.SUNFLOWER)
                .unlockedBy("has_sunflower", has(Items.SUNFLOWER))
                .save(recipeOutput);

        // Two rows, three wide: three stone pressure plates above three black dyes give one
        // decoration. Because the pattern is only two rows high, it matches in either the top or
        // the bottom pair of rows of a crafting table, as long as the remaining row is empty.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, MMHBlocks.MANTEL_DECO_BOO.get(), 1)
                .pattern("BBB")
                .pattern("DDD")
                .define('B', Items.STONE_PRESSURE_PLATE)
                .define('D', Items.BLACK_DYE)
                .unlockedBy("has_dye", has(Items.BLACK_DYE))
                .save(recipeOutput);

        // Printed unconditionally, like the cider message. The roof tiles ingredient below comes
        // from the merrymaking item class.
        System.out.println("DEBUG: MerryMaking Detected, adding haunted house decoration recipe");

        // No count is passed, so this yields one. All nine slots are filled: two roof tiles, one
        // iron ingot, two sticks, one clay ball, two black carpets and one glowstone dust.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, MMHBlocks.MANTEL_DECO_HAUNTED_HOUSE.get())
                .pattern("RIR")
                .pattern("SCS")
                .pattern("WGW")
                .define('R', MMItems.ROOF_TILES)
                .define('I', Items.IRON_INGOT)
                .define('S', Items.STICK)
                .define('C', Items.CLAY_BALL)
                .define('W', Items.BLACK_CARPET)
                .define('G', Items.GLOWSTONE_DUST)
                .unlockedBy("has_roof_tiles", has(MMItems.ROOF_TILES))
                .save(recipeOutput);
        // Like the success message above, this prints once save has returned.
        System.out.println("DEBUG: Successfully added haunted house deco.json recipe.");

        // GARLAND RECIPES

        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.COBWEB_GARLAND.get(), 3)
                .pattern("SSS")
                .pattern("CCC")
                .define('S', Items.STRING)
                .define('C', Items.COBWEB)
                .unlockedBy("has_cobweb", has(Items.COBWEB))
                .save(recipeOutput);

        // Two strings across the top and the cobweb garland down the right column: two string and
        // three garland give three vertical pieces. It unlocks on cobweb, like the base garland,
        // whereas the other garland families unlock on their own base garland.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.COBWEB_GARLAND_VERTICAL_R.get(), 3)
                .pattern("SSG")
                .pattern("  G")
                .pattern("  G")
                .define('S', Items.STRING)
                .define('G', MMHBlocks.COBWEB_GARLAND)
                .unlockedBy("has_cobweb", has(Items.COBWEB))
                .save(recipeOutput);

        // This is the left-hand layout: the garland column is on the left, and the string runs
        // right along the bottom row. Along the top row it would mirror the right-hand layout,
        // which a shaped recipe also matches.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.COBWEB_GARLAND_VERTICAL_L.get(), 3)
                .pattern("G  ")
                .pattern("G  ")
                .pattern("GSS")
                .define('S', Items.STRING)
                .define('G', MMHBlocks.COBWEB_GARLAND)
                .unlockedBy("has_cobweb", has(Items.COBWEB))
                .save(recipeOutput);

        // Three garland and two string give three corner pieces. Its mirror image, GSG over S on
        // the left over G on the left, is not the left corner pattern below, so the two corner
        // recipes never match the same grid.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.COBWEB_GARLAND_VERTICAL_CORNER_R.get(), 3)
                .pattern("GSG")
                .pattern("  S")
                .pattern("  G")
                .define('S', Items.STRING)
                .define('G', MMHBlocks.COBWEB_GARLAND)
                .unlockedBy("has_cobweb", has(Items.COBWEB))
                .save(recipeOutput);

        // Two garland and three string: string in the top corners and bottom left, garland in the
        // top centre and middle left. Mirrored it becomes SGS, then G on the right, then S on the
        // right, which differs from every other cobweb pattern here, so it keeps its own match.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.COBWEB_GARLAND_VERTICAL_CORNER_L.get(), 3)
                .pattern("SGS")
                .pattern("G  ")
                .pattern("S  ")
                .define('S', Items.STRING)
                .define('G', MMHBlocks.COBWEB_GARLAND)
                .unlockedBy("has_cobweb", has(Items.COBWEB))
                .save(recipeOutput);

        // Three full rows, one ingredient per row: three each of string, iron nuggets and light
        // gray dye give three skull garlands. The id defaults to the skull garland's own id, and
        // the vertical and corner recipes after it don't share that id because each has its own
        // result.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.SKULL_GARLAND.get(), 3)
                .pattern("SSS")
                .pattern("NNN")
                .pattern("DDD")
                .define('S', Items.STRING)
                .define('N', Items.IRON_NUGGET)
                .define('D', Items.LIGHT_GRAY_DYE)
                .unlockedBy("has_string", has(Items.STRING))
                .save(recipeOutput);

        // Same layout as the cobweb vertical-right recipe, with skull garland in the right column.
        // The unlock here is having a skull garland in the inventory.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.SKULL_GARLAND_VERTICAL_R.get(), 3)
                .pattern("SSG")
                .pattern("  G")
                .pattern("  G")
                .define('S', Items.STRING)
                .define('G', MMHBlocks.SKULL_GARLAND)
                .unlockedBy("has_skull", has(MMHBlocks.SKULL_GARLAND))
                .save(recipeOutput);

        // Left-hand layout for skull garlands, shaped exactly like the cobweb one: three garlands
        // and two string for three pieces.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.SKULL_GARLAND_VERTICAL_L.get(), 3)
                .pattern("G  ")
                .pattern("G  ")
                .pattern("GSS")
                .define('S', Items.STRING)
                .define('G', MMHBlocks.SKULL_GARLAND)
                .unlockedBy("has_skull", has(MMHBlocks.SKULL_GARLAND))
                .save(recipeOutput);

        // Three skull garlands and two string give three right corners, in the shape shared with
        // the other families' right corner recipes.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.SKULL_GARLAND_VERTICAL_CORNER_R.get(), 3)
                .pattern("GSG")
                .pattern("  S")
                .pattern("  G")
                .define('S', Items.STRING)
                .define('G', MMHBlocks.SKULL_GARLAND)
                .unlockedBy("has_skull", has(MMHBlocks.SKULL_GARLAND))
                .save(recipeOutput);

        // Two skull garlands and three string give three left corners. Each family defines G as
        // its own garland, so identical shapes across families never match the same grid.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.SKULL_GARLAND_VERTICAL_CORNER_L.get(), 3)
                .pattern("SGS")
                .pattern("G  ")
                .pattern("S  ")
                .define('S', Items.STRING)
                .define('G', MMHBlocks.SKULL_GARLAND)
                .unlockedBy("has_skull", has(MMHBlocks.SKULL_GARLAND))
                .save(recipeOutput);

        // Like the skull garland, but with orange dye in the bottom corners and glowstone dust in
        // the bottom centre. Three string, three nuggets, two dye and one glowstone give three.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.PUMPKIN_GARLAND.get(), 3)
                .pattern("SSS")
                .pattern("NNN")
                .pattern("DGD")
                .define('S', Items.STRING)
                .define('N', Items.IRON_NUGGET)
                .define('D', Items.ORANGE_DYE)
                .define('G', Items.GLOWSTONE_DUST)
                .unlockedBy("has_string", has(Items.STRING))
                .save(recipeOutput);

        // Right-column vertical layout with pumpkin garland. The criterion named has_pumpkin tests
        // for a pumpkin garland, not a pumpkin block.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.PUMPKIN_GARLAND_VERTICAL_R.get(), 3)
                .pattern("SSG")
                .pattern("  G")
                .pattern("  G")
                .define('S', Items.STRING)
                .define('G', MMHBlocks.PUMPKIN_GARLAND)
                .unlockedBy("has_pumpkin", has(MMHBlocks.PUMPKIN_GARLAND))
                .save(recipeOutput);

        // Left-column layout with string along the bottom row: three pumpkin garlands and two
        // string for three pieces.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.PUMPKIN_GARLAND_VERTICAL_L.get(), 3)
                .pattern("G  ")
                .pattern("G  ")
                .pattern("GSS")
                .define('S', Items.STRING)
                .define('G', MMHBlocks.PUMPKIN_GARLAND)
                .unlockedBy("has_pumpkin", has(MMHBlocks.PUMPKIN_GARLAND))
                .save(recipeOutput);

        // Right corner: three pumpkin garlands and two string give three.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.PUMPKIN_GARLAND_VERTICAL_CORNER_R.get(), 3)
                .pattern("GSG")
                .pattern("  S")
                .pattern("  G")
                .define('S', Items.STRING)
                .define('G', MMHBlocks.PUMPKIN_GARLAND)
                .unlockedBy("has_pumpkin", has(MMHBlocks.PUMPKIN_GARLAND))
                .save(recipeOutput);

        // Left corner: two pumpkin garlands and three string give three.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.PUMPKIN_GARLAND_VERTICAL_CORNER_L.get(), 3)
                .pattern("SGS")
                .pattern("G  ")
                .pattern("S  ")
                .define('S', Items.STRING)
                .define('G', MMHBlocks.PUMPKIN_GARLAND)
                .unlockedBy("has_pumpkin", has(MMHBlocks.PUMPKIN_GARLAND))
                .save(recipeOutput);

        // Paper in the middle row and black dye on the bottom: three each of string, paper and
        // black dye give three bat garlands.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.BAT_GARLAND.get(), 3)
                .pattern("SSS")
                .pattern("PPP")
                .pattern("DDD")
                .define('S', Items.STRING)
                .define('P', Items.PAPER)
                .define('D', Items.BLACK_DYE)
                .unlockedBy("has_string", has(Items.STRING))
                .save(recipeOutput);

        // Right vertical: two string and three bat garlands give three. Unlocking requires a bat
        // garland already in the inventory.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.BAT_GARLAND_VERTICAL_R.get(), 3)
                .pattern("SSG")
                .pattern("  G")
                .pattern("  G")
                .define('S', Items.STRING)
                .define('G', MMHBlocks.BAT_GARLAND)
                .unlockedBy("has_bat", has(MMHBlocks.BAT_GARLAND))
                .save(recipeOutput);

        // Left vertical with the string on the bottom row, matching the layout used by the other
        // families.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.BAT_GARLAND_VERTICAL_L.get(), 3)
                .pattern("G  ")
                .pattern("G  ")
                .pattern("GSS")
                .define('S', Items.STRING)
                .define('G', MMHBlocks.BAT_GARLAND)
                .unlockedBy("has_bat", has(MMHBlocks.BAT_GARLAND))
                .save(recipeOutput);

        // Right corner: three bat garlands and two string for three.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.BAT_GARLAND_VERTICAL_CORNER_R.get(), 3)
                .pattern("GSG")
                .pattern("  S")
                .pattern("  G")
                .define('S', Items.STRING)
                .define('G', MMHBlocks.BAT_GARLAND)
                .unlockedBy("has_bat", has(MMHBlocks.BAT_GARLAND))
                .save(recipeOutput);

        // Left corner: two bat garlands and three string for three. This is the last of the four
        // garland families.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.BAT_GARLAND_VERTICAL_CORNER_L.get(), 3)
                .pattern("SGS")
                .pattern("G  ")
                .pattern("S  ")
                .define('S', Items.STRING)
                .define('G', MMHBlocks.BAT_GARLAND)
                .unlockedBy("has_bat", has(MMHBlocks.BAT_GARLAND))
                .save(recipeOutput);
        // Iron ingots down both side columns and coal in the middle column: six ingots and three
        // coal yield one fence, since no count is passed.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, MMHBlocks.IRON_FENCE.get())
                .pattern("ICI")
                .pattern("ICI")
                .pattern("ICI")
                .define('I', Items.IRON_INGOT)
                .define('C', Items.COAL)
                .unlockedBy("has_ingot", has(Items.IRON_INGOT))
                .save(recipeOutput);
        // The iron fence layout with columns swapped: three ingots in the middle and six coal on
        // the sides give one gate. Both recipes fill all nine slots, so neither can match the
        // other's grid.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, MMHBlocks.IRON_FENCE_GATE.get())
                .pattern("CIC")
                .pattern("CIC")
                .pattern("CIC")
                .define('I', Items.IRON_INGOT)
                .define('C', Items.COAL)
                .unlockedBy("has_ingot", has(Items.IRON_INGOT))
                .save(recipeOutput);

        // Pine Logs to Planks

        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.PINE_PLANKS.get(), 4)
                .requires(MMHBlocks.PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.PINE_LOG))
                .save(recipeOutput, "pine_planks_from_logs");

        // Each log or wood kind turns into four planks of the matching age. Several inputs produce
        // the same planks item, so every plank recipe is saved under its own string id. Without
        // it, two recipes would claim the planks item's id and the output would reject the second.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.EXPOSED_PINE_PLANKS.get(), 4)
                .requires(MMHBlocks.EXPOSED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.EXPOSED_PINE_LOG))
                .save(recipeOutput, "exposed_pine_planks_from_logs");

        // The string passed to save becomes the recipe id. The vanilla builder throws if it equals
        // the default id derived from the result, so a plank recipe may not be named just after
        // its planks.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.WEATHERED_PINE_PLANKS.get(), 4)
                .requires(MMHBlocks.WEATHERED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.WEATHERED_PINE_LOG))
                .save(recipeOutput, "weathered_pine_planks_from_logs");

        // Aged logs yield aged planks, completing the unstripped logs for all four ages.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.AGED_PINE_PLANKS.get(), 4)
                .requires(MMHBlocks.AGED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.AGED_PINE_LOG))
                .save(recipeOutput, "aged_pine_planks_from_logs");

        // Stripped logs give the same planks as their unstripped form. This recipe reuses the
        // PINE_PLANKS result and relies on its _stripped_logs id to stay distinct from
        // pine_planks_from_logs.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.PINE_PLANKS.get(), 4)
                .requires(MMHBlocks.STRIPPED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.STRIPPED_PINE_LOG))
                .save(recipeOutput, "pine_planks_from_stripped_logs");

        // A stripped exposed log gives four exposed planks; the id suffix keeps it apart from the
        // unstripped exposed recipe.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.EXPOSED_PINE_PLANKS.get(), 4)
                .requires(MMHBlocks.STRIPPED_EXPOSED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.STRIPPED_EXPOSED_PINE_LOG))
                .save(recipeOutput, "exposed_pine_planks_from_stripped_logs");

        // A stripped weathered log gives four weathered planks.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.WEATHERED_PINE_PLANKS.get(), 4)
                .requires(MMHBlocks.STRIPPED_WEATHERED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.STRIPPED_WEATHERED_PINE_LOG))
                .save(recipeOutput, "weathered_pine_planks_from_stripped_logs");

        // A stripped aged log gives four aged planks.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.AGED_PINE_PLANKS.get(), 4)
                .requires(MMHBlocks.STRIPPED_AGED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.STRIPPED_AGED_PINE_LOG))
                .save(recipeOutput, "aged_pine_planks_from_stripped_logs");


        // Pine Woods to Planks

        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.PINE_PLANKS.get(), 4)
                .requires(MMHBlocks.PINE_WOOD)
                .unlockedBy("has_log", has(MMHBlocks.PINE_WOOD))
                .save(recipeOutput, "pine_planks_from_woods");

        // Wood blocks give four planks, the same yield as a log. The criterion name has_log is
        // reused here, but it tests for the wood block.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.EXPOSED_PINE_PLANKS.get(), 4)
                .requires(MMHBlocks.EXPOSED_PINE_WOOD)
                .unlockedBy("has_log", has(MMHBlocks.EXPOSED_PINE_WOOD))
                .save(recipeOutput, "exposed_pine_planks_from_woods");

        // Weathered wood gives four weathered planks, under its own _from_woods id.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.WEATHERED_PINE_PLANKS.get(), 4)
                .requires(MMHBlocks.WEATHERED_PINE_WOOD)
                .unlockedBy("has_log", has(MMHBlocks.WEATHERED_PINE_WOOD))
                .save(recipeOutput, "weathered_pine_planks_from_woods");

        // Aged wood gives four aged planks.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.AGED_PINE_PLANKS.get(), 4)
                .requires(MMHBlocks.AGED_PINE_WOOD)
                .unlockedBy("has_log", has(MMHBlocks.AGED_PINE_WOOD))
                .save(recipeOutput, "aged_pine_planks_from_woods");

        // Stripped wood also yields plain pine planks. By now four recipes share that result,
        // which works only because each has a different id.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.PINE_PLANKS.get(), 4)
                .requires(MMHBlocks.STRIPPED_PINE_WOOD)
                .unlockedBy("has_log", has(MMHBlocks.STRIPPED_PINE_WOOD))
                .save(recipeOutput, "pine_planks_from_stripped_woods");

        // Stripped exposed wood gives four exposed planks.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.EXPOSED_PINE_PLANKS.get(), 4)
                .requires(MMHBlocks.STRIPPED_EXPOSED_PINE_WOOD)
                .unlockedBy("has_log", has(MMHBlocks.STRIPPED_EXPOSED_PINE_WOOD))
                .save(recipeOutput, "exposed_pine_planks_from_stripped_woods");

        // Stripped weathered wood gives four weathered planks.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.WEATHERED_PINE_PLANKS.get(), 4)
                .requires(MMHBlocks.STRIPPED_WEATHERED_PINE_WOOD)
                .unlockedBy("has_log", has(MMHBlocks.STRIPPED_WEATHERED_PINE_WOOD))
                .save(recipeOutput, "weathered_pine_planks_from_stripped_woods");

        // Stripped aged wood gives four aged planks. This ends the sixteen plank recipes: four
        // inputs for each of four ages.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.AGED_PINE_PLANKS.get(), 4)
                .requires(MMHBlocks.STRIPPED_AGED_PINE_WOOD)
                .unlockedBy("has_log", has(MMHBlocks.STRIPPED_AGED_PINE_WOOD))
                .save(recipeOutput, "aged_pine_planks_from_stripped_woods");

        // Pine Wood (all)
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.PINE_WOOD.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .define('A', MMHBlocks.PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.PINE_LOG))
                .save(recipeOutput);

        // A two-by-two square of four logs gives three wood blocks, the same for every age and
        // stripped form. A two-by-two shape fits any of four positions in a crafting table, and it
        // also fits the two-by-two inventory grid.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.EXPOSED_PINE_WOOD.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .define('A', MMHBlocks.EXPOSED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.EXPOSED_PINE_LOG))
                .save(recipeOutput);

        // Worked yield: four weathered logs give three weathered wood, which become twelve
        // weathered planks. The same four logs turned into planks directly give sixteen.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.WEATHERED_PINE_WOOD.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .define('A', MMHBlocks.WEATHERED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.WEATHERED_PINE_LOG))
                .save(recipeOutput);

        // Four aged logs give three aged wood. The result item's id is the recipe id, so only one
        // recipe without an explicit id may produce each wood block.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.AGED_PINE_WOOD.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .define('A', MMHBlocks.AGED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.AGED_PINE_LOG))
                .save(recipeOutput);

        // Stripped logs give stripped wood, not plain wood, so this recipe and the unstripped one
        // have different results and different default ids.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.STRIPPED_PINE_WOOD.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .define('A', MMHBlocks.STRIPPED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.STRIPPED_PINE_LOG))
                .save(recipeOutput);

        // Four stripped exposed logs give three stripped exposed wood.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.STRIPPED_EXPOSED_PINE_WOOD.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .define('A', MMHBlocks.STRIPPED_EXPOSED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.STRIPPED_EXPOSED_PINE_LOG))
                .save(recipeOutput);

        // Four stripped weathered logs give three stripped weathered wood.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.STRIPPED_WEATHERED_PINE_WOOD.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .define('A', MMHBlocks.STRIPPED_WEATHERED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.STRIPPED_WEATHERED_PINE_LOG))
                .save(recipeOutput);

        // Four stripped aged logs give three stripped aged wood.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.STRIPPED_AGED_PINE_WOOD.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .define('A', MMHBlocks.STRIPPED_AGED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.STRIPPED_AGED_PINE_LOG))
                .save(recipeOutput);

        // Preserved Pine Wood

        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.PRESERVED_PINE_WOOD.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .define('A', MMHBlocks.PRESERVED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.PRESERVED_PINE_LOG))
                .save(recipeOutput);

        // Preserved blocks use the same two-by-two square. This group covers plain, exposed and
        // weathered preserved logs and their stripped forms, six recipes in all, each yielding
        // three.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.PRESERVED_EXPOSED_PINE_WOOD.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .define('A', MMHBlocks.PRESERVED_EXPOSED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.PRESERVED_EXPOSED_PINE_LOG))
                .save(recipeOutput);

        // Four preserved weathered logs give three preserved weathered wood.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.PRESERVED_WEATHERED_PINE_WOOD.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .define('A', MMHBlocks.PRESERVED_WEATHERED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.PRESERVED_WEATHERED_PINE_LOG))
                .save(recipeOutput);

        // Four stripped preserved logs give three stripped preserved wood.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.STRIPPED_PRESERVED_PINE_WOOD.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .define('A', MMHBlocks.STRIPPED_PRESERVED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.STRIPPED_PRESERVED_PINE_LOG))
                .save(recipeOutput);

        // Four stripped preserved exposed logs give three of the matching wood.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.STRIPPED_PRESERVED_EXPOSED_PINE_WOOD.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .define('A', MMHBlocks.STRIPPED_PRESERVED_EXPOSED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.STRIPPED_PRESERVED_EXPOSED_PINE_LOG))
                .save(recipeOutput);

        // Four stripped preserved weathered logs give three of the matching wood.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.STRIPPED_PRESERVED_WEATHERED_PINE_WOOD.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .define('A', MMHBlocks.STRIPPED_PRESERVED_WEATHERED_PINE_LOG)
                .unlockedBy("has_log", has(MMHBlocks.STRIPPED_PRESERVED_WEATHERED_PINE_LOG))
                .save(recipeOutput);

        // Stairs Recipes

        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.PINE_STAIRS.get(), 4)
                .pattern("A  ")
                .pattern("AA ")
                .pattern("AAA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location())))
                .save(recipeOutput);

        // Six planks in a staircase give four stairs, and the mirrored staircase matches as well.
        // The plank key is an item tag built from a block tag's id, so the ingredient matches
        // whatever the item tag with that id holds. A tag that exists only for blocks contributes
        // nothing to crafting.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.EXPOSED_PINE_STAIRS.get(), 4)
                .pattern("A  ")
                .pattern("AA ")
                .pattern("AAA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Weathered planks tag, with the same six-plank staircase, gives four weathered stairs.
        // The same tag key also drives the unlock criterion.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.WEATHERED_PINE_STAIRS.get(), 4)
                .pattern("A  ")
                .pattern("AA ")
                .pattern("AAA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Aged planks tag gives four aged stairs. The ingredient and the criterion each come from
        // a separate TagKey.create call with the same arguments, so both refer to one tag.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.AGED_PINE_STAIRS.get(), 4)
                .pattern("A  ")
                .pattern("AA ")
                .pattern("AAA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Slabs Recipes
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.PINE_SLAB.get(), 6)
                .pattern("AAA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location())))
                .save(recipeOutput);

        // One row of three planks gives six slabs. A single row fits any of the three rows of the
        // table, but only if the other rows are empty, which keeps it apart from the two-row
        // trapdoor pattern.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.EXPOSED_PINE_SLAB.get(), 6)
                .pattern("AAA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // A row of three weathered planks gives six weathered slabs.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.WEATHERED_PINE_SLAB.get(), 6)
                .pattern("AAA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // A row of three aged planks gives six aged slabs. The coffin recipe later takes these
        // aged slabs directly as an ingredient.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.AGED_PINE_SLAB.get(), 6)
                .pattern("AAA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Fences Recipes
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.PINE_FENCE.get(), 3)
                .pattern("ABA")
                .pattern("ABA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location()))
                .define('B', Items.STICK)
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location())))
                .save(recipeOutput);

        // Planks on the sides and sticks in the middle column across two rows: four planks and two
        // sticks give three fences. As a two-row shape it needs one row left empty, which is what
        // separates it from the three-row picket fence below that uses the same columns.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.EXPOSED_PINE_FENCE.get(), 3)
                .pattern("ABA")
                .pattern("ABA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location()))
                .define('B', Items.STICK)
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Weathered fence: four weathered planks and two sticks give three.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.WEATHERED_PINE_FENCE.get(), 3)
                .pattern("ABA")
                .pattern("ABA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location()))
                .define('B', Items.STICK)
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Aged fence: four aged planks and two sticks give three.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.AGED_PINE_FENCE.get(), 3)
                .pattern("ABA")
                .pattern("ABA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location()))
                .define('B', Items.STICK)
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Fence Gates Recipes
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.PINE_FENCE_GATE.get(), 1)
                .pattern("BAB")
                .pattern("BAB")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location()))
                .define('B', Items.STICK)
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location())))
                .save(recipeOutput);

        // Columns swapped relative to the fence: sticks on the sides and planks in the middle.
        // Four sticks and two planks give one gate, and the fence and gate recipes can never match
        // the same grid.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.EXPOSED_PINE_FENCE_GATE.get(), 1)
                .pattern("BAB")
                .pattern("BAB")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location()))
                .define('B', Items.STICK)
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Weathered gate: four sticks and two weathered planks give one.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.WEATHERED_PINE_FENCE_GATE.get(), 1)
                .pattern("BAB")
                .pattern("BAB")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location()))
                .define('B', Items.STICK)
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Aged gate: four sticks and two aged planks give one.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.AGED_PINE_FENCE_GATE.get(), 1)
                .pattern("BAB")
                .pattern("BAB")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location()))
                .define('B', Items.STICK)
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Picket Fences Recipes
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.PINE_PICKET_FENCE.get(), 3)
                .pattern("ABA")
                .pattern("ABA")
                .pattern("ABA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location()))
                .define('B', Items.STICK)
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location())))
                .save(recipeOutput);

        // All three rows are ABA: six planks and three sticks give three picket fences. The
        // full-height grid distinguishes it from the plain fence, whose pattern needs one row
        // empty.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.EXPOSED_PINE_PICKET_FENCE.get(), 3)
                .pattern("ABA")
                .pattern("ABA")
                .pattern("ABA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location()))
                .define('B', Items.STICK)
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Weathered picket fence: six weathered planks and three sticks give three.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.WEATHERED_PINE_PICKET_FENCE.get(), 3)
                .pattern("ABA")
                .pattern("ABA")
                .pattern("ABA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location()))
                .define('B', Items.STICK)
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Aged picket fence: six aged planks and three sticks give three.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.AGED_PINE_PICKET_FENCE.get(), 3)
                .pattern("ABA")
                .pattern("ABA")
                .pattern("ABA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location()))
                .define('B', Items.STICK)
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Picket Fence Gates Recipes
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.PINE_PICKET_FENCE_GATE.get(), 1)
                .pattern("BAB")
                .pattern("BAB")
                .pattern("BAB")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location()))
                .define('B', Items.STICK)
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location())))
                .save(recipeOutput);

        // Three rows of BAB: six sticks and three planks give one picket gate. Its extra row keeps
        // it apart from the two-row fence gate.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.EXPOSED_PINE_PICKET_FENCE_GATE.get(), 1)
                .pattern("BAB")
                .pattern("BAB")
                .pattern("BAB")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location()))
                .define('B', Items.STICK)
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Weathered picket gate: six sticks and three weathered planks give one.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.WEATHERED_PINE_PICKET_FENCE_GATE.get(), 1)
                .pattern("BAB")
                .pattern("BAB")
                .pattern("BAB")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location()))
                .define('B', Items.STICK)
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Aged picket gate: six sticks and three aged planks give one.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.AGED_PINE_PICKET_FENCE_GATE.get(), 1)
                .pattern("BAB")
                .pattern("BAB")
                .pattern("BAB")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location()))
                .define('B', Items.STICK)
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Pressure Plates Recipes
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.PINE_PRESSURE_PLATE.get(), 1)
                .pattern("AA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location())))
                .save(recipeOutput);

        // Two planks side by side give one pressure plate. A shaped pattern needs every cell
        // outside it empty, so a row of three planks matches the slab recipe and not this one.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.EXPOSED_PINE_PRESSURE_PLATE.get(), 1)
                .pattern("AA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Two weathered planks side by side give one weathered pressure plate.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.WEATHERED_PINE_PRESSURE_PLATE.get(), 1)
                .pattern("AA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Two aged planks side by side give one aged pressure plate.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.AGED_PINE_PRESSURE_PLATE.get(), 1)
                .pattern("AA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Buttons Recipes
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.PINE_BUTTON.get(), 1)
                .requires(TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location())))
                .save(recipeOutput);

        // Shapeless: one tagged plank in any slot gives one button. Shapeless recipes count
        // ingredients exactly, so a grid holding two planks never matches a button recipe; two
        // planks side by side match the pressure plate instead.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.EXPOSED_PINE_BUTTON.get(), 1)
                .requires(TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // One weathered plank gives one weathered button.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.WEATHERED_PINE_BUTTON.get(), 1)
                .requires(TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // One aged plank gives one aged button.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMHBlocks.AGED_PINE_BUTTON.get(), 1)
                .requires(TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location())))
                .save(recipeOutput);
        // Doors Recipes
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.PINE_DOOR.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .pattern("AA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location())))
                .save(recipeOutput);

        // Two columns by three rows of planks, six in total, give three doors. The trapdoor below
        // uses the same six planks laid three wide and two high, and yields two.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.EXPOSED_PINE_DOOR.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .pattern("AA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Weathered door: six weathered planks give three.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.WEATHERED_PINE_DOOR.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .pattern("AA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Aged door: six aged planks give three.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.AGED_PINE_DOOR.get(), 3)
                .pattern("AA")
                .pattern("AA")
                .pattern("AA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Trapdoors Recipes
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.PINE_TRAPDOOR.get(), 2)
                .pattern("AAA")
                .pattern("AAA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.PINE_PLANKS.location())))
                .save(recipeOutput);

        // Three by two of exposed planks gives two trapdoors. Matching goes by shape, so the door
        // and trapdoor recipes never overlap despite their equal plank counts.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.EXPOSED_PINE_TRAPDOOR.get(), 2)
                .pattern("AAA")
                .pattern("AAA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.EXPOSED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Weathered trapdoor: six weathered planks give two.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.WEATHERED_PINE_TRAPDOOR.get(), 2)
                .pattern("AAA")
                .pattern("AAA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.WEATHERED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Aged trapdoor: six aged planks give two. The next recipe cooks corn from the
        // herbsandharvest item class into popcorn on a campfire. Its id defaults to the popcorn
        // item's id.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MMHBlocks.AGED_PINE_TRAPDOOR.get(), 2)
                .pattern("AAA")
                .pattern("AAA")
                .define('A', TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location()))
                .unlockedBy("has_planks", has(TagKey.create(Registries.ITEM, MMHTags.Blocks.AGED_PINE_PLANKS.location())))
                .save(recipeOutput);

        // Popcorn Recipe
        SimpleCookingRecipeBuilder.campfireCooking(
                Ingredient.of(new ItemLike[]{MHHItems.CORN.get()}),
                RecipeCategory.FOOD,
                MMHItems.POPCORN,
                0.35F,  // XP reward
                600     // Cooking time (30 seconds)
                ).unlockedBy("has_corn", has(MHHItems.CORN.get()))
                .save(recipeOutput);

        // CANDLES

        // Skull Candle (Regular)
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.SKULL_CANDLE.get(), 1)
                .pattern("CCC")
                .pattern(" S ")
                .define('S', Items.SKELETON_SKULL)
                .define('C', Items.CANDLE)
                .unlockedBy("has_skull", has(Items.SKELETON_SKULL))
                .save(recipeOutput);

        // Candelabra Recipe
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MMHBlocks.CANDELABRA_CANDLES.get(), 1)
                .pattern("CCC")
                .pattern("NNN")
                .pattern(" I ")
                .define('N', Items.IRON_NUGGET)
                .define('I', Items.IRON_INGOT)
                .define('C', Items.CANDLE)  // Default candles
                .unlockedBy("has_ingot", has(Items.IRON_INGOT))
                .save(recipeOutput);

        // Colored Skull Candles and Colored Candelabras
        for (DyeColor color : DyeColor.values()) {
            // Loop body for one dye colour. getName gives the colour's lower-case id, for example
            // RED gives red, which is joined into the registry paths below. Every lookup here is
            // by name, so renaming an item leaves it unmatched without any compile error.
            String colorName = color.getName();

            // For red this looks up happyhallows:red_skull_candle. The item registry falls back to
            // air for an unknown id instead of returning null, and the checks below rely on that.
            Item skullCandleItem = BuiltInRegistries.ITEM.get(
                    ResourceLocation.fromNamespaceAndPath("happyhallows", colorName + "_skull_candle"));
            // The matching vanilla coloured candle, minecraft:red_candle for red. It is the C
            // ingredient of both coloured recipes.
            Item coloredCandleItem = BuiltInRegistries.ITEM.get(
                    ResourceLocation.fromNamespaceAndPath("minecraft", colorName + "_candle"));

            // Builds the coloured skull candle only when both lookups found real items. A colour
            // with no skull candle registered is skipped quietly, so no recipe is written with air
            // as its result or ingredient.
            if (skullCandleItem != Items.AIR && coloredCandleItem != Items.AIR) {
                // Same shape as the plain skull candle, but with coloured candles. The explicit id
                // appends _recipe to the item name, giving happyhallows:red_skull_candle_recipe
                // for red, distinct from any default id taken from a result item.
                ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, skullCandleItem)
                        .pattern("CCC")
                        .pattern(" S ")
                        .define('S', Items.SKELETON_SKULL)
                        .define('C', coloredCandleItem)
                        .unlockedBy("has_skull", has(Items.SKELETON_SKULL))
                        .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("happyhallows", colorName + "_skull_candle_recipe"));
            }

            // For red this looks up happyhallows:red_candelabra, which again falls back to air
            // when absent.
            Item candelabraItem = BuiltInRegistries.ITEM.get(
                    ResourceLocation.fromNamespaceAndPath("happyhallows", colorName + "_candelabra"));
            // Prints the looked-up id and the item found. An air result here shows which colour's
            // candelabra recipe the next check will skip.
            System.out.println("Attempting to get Candelabra: "
                    + ResourceLocation.fromNamespaceAndPath("happyhallows", colorName + "_candelabra").toString()
                    + " -> Result: " + (candelabraItem.toString()));

            // Also requires the coloured candle lookup, so both coloured recipes for a colour are
            // skipped if the vanilla candle is missing.
            if (candelabraItem != Items.AIR && coloredCandleItem != Items.AIR) {
                // Same three-row shape as the plain candelabra, with coloured candles on top.
                // Unlike the plain one, it unlocks on the coloured candle instead of an iron
                // ingot, and saves as happyhallows:red_candelabra_recipe for red. After the loop,
                // the coffin takes aged pine wood and aged pine slab items directly rather than
                // through the plank tags.
                ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, candelabraItem)
                        .pattern("CCC")
                        .pattern("NNN")
                        .pattern(" I ")
                        .define('C', coloredCandleItem)
                        .define('N', Items.IRON_NUGGET)
                        .define('I', Items.IRON_INGOT)
                        .unlockedBy("has_colored_candle", has(coloredCandleItem))
                        .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("happyhallows", colorName + "_candelabra_recipe"));
            }
        }
        // Coffin Recipe
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, MMHBlocks.COFFIN.get(), 1)
                .pattern("SIS")
                .pattern("WRW")
                .pattern("WWW")
                .define('W', MMHBlocks.AGED_PINE_WOOD)
                .define('S', MMHBlocks.AGED_PINE_SLAB)
                .define('I', Items.IRON_INGOT)
                .define('R', Items.RED_WOOL)
                .unlockedBy("has_wool", has(Items.RED_WOOL))
                .save(recipeOutput);
    }
}
