/*
 * Generates the item model JSON files for the mod's items and block items during data generation.
 * Data generation calls registerModels, which has the inherited builders write one model per item.
 * These are flat sprite models, models that inherit the block's own model, vanilla inventory
 * templates retextured with plank textures, and skull candle models that share one parent and
 * differ only in texture. The helper methods at the end build the retextured and candle models.
 */
package com.belbetix.happyhallows.data;

import com.belbetix.happyhallows.init.MMHBlocks;
import com.belbetix.happyhallows.init.MMHItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

public class MMHItemModelProvider extends ItemModelProvider {

    public MMHItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // The namespace passed here is the one modLoc resolves against and the one the models are
        // written under. The helper checks that the parent models and textures these models refer
        // to exist.
        super(output, "happyhallows", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // The spawn egg uses the inherited spawn egg template instead of a sprite of its own.
        spawnEggItem(MMHItems.GHOST_SPAWN_EGG.get());

        // Each wood stage pairs its button and fence with the planks of the same stage, so both
        // inventory icons reuse that plank texture.
        buttonItem(MMHBlocks.PINE_BUTTON, MMHBlocks.PINE_PLANKS);
        fenceItem(MMHBlocks.PINE_FENCE, MMHBlocks.PINE_PLANKS);

        buttonItem(MMHBlocks.EXPOSED_PINE_BUTTON, MMHBlocks.EXPOSED_PINE_PLANKS);
        fenceItem(MMHBlocks.EXPOSED_PINE_FENCE, MMHBlocks.EXPOSED_PINE_PLANKS);

        buttonItem(MMHBlocks.WEATHERED_PINE_BUTTON, MMHBlocks.WEATHERED_PINE_PLANKS);
        fenceItem(MMHBlocks.WEATHERED_PINE_FENCE, MMHBlocks.WEATHERED_PINE_PLANKS);

        buttonItem(MMHBlocks.AGED_PINE_BUTTON, MMHBlocks.AGED_PINE_PLANKS);
        fenceItem(MMHBlocks.AGED_PINE_FENCE, MMHBlocks.AGED_PINE_PLANKS);

        // basicItem writes a flat item model whose single layer is the texture named after the
        // item's own registry name.
        basicItem(MMHItems.APPLE_CIDER.get());
        // The cider mug is a block, but its item gets a flat sprite rather than the block model,
        // and the coffin further down is handled the same way.
        basicItem(MMHBlocks.CIDER_MUG.get().asItem());
        basicItem(MMHItems.CARAMEL.get());
        basicItem(MMHItems.CANDY_CORN.get());
        basicItem(MMHItems.CARAMEL_APPLE.get());
        basicItem(MMHItems.CARAMEL_POPCORN.get());
        basicItem(MMHItems.PUMPKIN_BREAD.get());
        basicItem(MMHItems.POPCORN.get());
        basicItem(MMHItems.HALLOWEEN_DISC.get());
        basicItem(MMHItems.NOISEMAKER.get());
        basicItem(MMHItems.TRICK_OR_TREAT_BAG.get());
        basicItem(MMHItems.SUNFLOWER_OIL.get());
        basicItem(MMHItems.GUIDE_BOOK_ITEM.get());

        // simpleBlockItem makes the item model inherit the block model of the same name, so each
        // garland direction shows its own placed shape in the inventory.
        simpleBlockItem(MMHBlocks.COBWEB_GARLAND.get());
        simpleBlockItem(MMHBlocks.COBWEB_GARLAND_VERTICAL_R.get());
        simpleBlockItem(MMHBlocks.COBWEB_GARLAND_VERTICAL_L.get());
        simpleBlockItem(MMHBlocks.COBWEB_GARLAND_VERTICAL_CORNER_R.get());
        simpleBlockItem(MMHBlocks.COBWEB_GARLAND_VERTICAL_CORNER_L.get());

        simpleBlockItem(MMHBlocks.SKULL_GARLAND.get());
        simpleBlockItem(MMHBlocks.SKULL_GARLAND_VERTICAL_R.get());
        simpleBlockItem(MMHBlocks.SKULL_GARLAND_VERTICAL_L.get());
        simpleBlockItem(MMHBlocks.SKULL_GARLAND_VERTICAL_CORNER_R.get());
        simpleBlockItem(MMHBlocks.SKULL_GARLAND_VERTICAL_CORNER_L.get());

        simpleBlockItem(MMHBlocks.PUMPKIN_GARLAND.get());
        simpleBlockItem(MMHBlocks.PUMPKIN_GARLAND_VERTICAL_R.get());
        simpleBlockItem(MMHBlocks.PUMPKIN_GARLAND_VERTICAL_L.get());
        simpleBlockItem(MMHBlocks.PUMPKIN_GARLAND_VERTICAL_CORNER_R.get());
        simpleBlockItem(MMHBlocks.PUMPKIN_GARLAND_VERTICAL_CORNER_L.get());

        simpleBlockItem(MMHBlocks.BAT_GARLAND.get());
        simpleBlockItem(MMHBlocks.BAT_GARLAND_VERTICAL_R.get());
        simpleBlockItem(MMHBlocks.BAT_GARLAND_VERTICAL_L.get());
        simpleBlockItem(MMHBlocks.BAT_GARLAND_VERTICAL_CORNER_R.get());
        simpleBlockItem(MMHBlocks.BAT_GARLAND_VERTICAL_CORNER_L.get());

        basicItem(MMHItems.BRIDE_MASK.get());
        basicItem(MMHItems.FRANKENSTEIN_MASK.get());
        basicItem(MMHItems.MERMAID_MASK.get());
        basicItem(MMHItems.MERMAN_MASK.get());
        basicItem(MMHItems.MUMMY_MASK.get());
        basicItem(MMHItems.PIRATE_MASK.get());

        basicItem(MMHItems.BRIDE_BODY.get());
        basicItem(MMHItems.FRANKENSTEIN_BODY.get());
        basicItem(MMHItems.MERMAID_BODY.get());
        basicItem(MMHItems.MERMAN_BODY.get());
        basicItem(MMHItems.MUMMY_BODY.get());
        basicItem(MMHItems.PIRATE_BODY.get());

        basicItem(MMHItems.BRIDE_BREECHES.get());
        basicItem(MMHItems.FRANKENSTEIN_LEGGINGS.get());
        basicItem(MMHItems.MERMAID_FINS.get());
        basicItem(MMHItems.MERMAN_FINS.get());
        basicItem(MMHItems.MUMMY_LEGGINGS.get());
        basicItem(MMHItems.PIRATE_PANTS.get());

        basicItem(MMHItems.BRIDE_BOOTS.get());
        basicItem(MMHItems.FRANKENSTEIN_FEET.get());
        basicItem(MMHItems.MERMAID_TAIL.get());
        basicItem(MMHItems.MERMAN_TAIL.get());
        basicItem(MMHItems.MUMMY_FEET.get());
        basicItem(MMHItems.PIRATE_PLUNDERERS.get());

        basicItem(MMHBlocks.COFFIN.get().asItem());

        // All seventeen skull candles share one parent model and differ only in the texture path
        // passed here. Each path must point to an existing texture, because the model builder
        // checks it.
        makeSkullCandleModel(MMHBlocks.SKULL_CANDLE.get(), modLoc("block/skull_candle_plain"));
        makeSkullCandleModel(MMHBlocks.RED_SKULL_CANDLE.get(), modLoc("block/skull_candle_red"));
        makeSkullCandleModel(MMHBlocks.ORANGE_SKULL_CANDLE.get(), modLoc("block/skull_candle_orange"));
        makeSkullCandleModel(MMHBlocks.YELLOW_SKULL_CANDLE.get(), modLoc("block/skull_candle_yellow"));
        makeSkullCandleModel(MMHBlocks.LIME_SKULL_CANDLE.get(), modLoc("block/skull_candle_lime"));
        makeSkullCandleModel(MMHBlocks.GREEN_SKULL_CANDLE.get(), modLoc("block/skull_candle_green"));
        makeSkullCandleModel(MMHBlocks.CYAN_SKULL_CANDLE.get(), modLoc("block/skull_candle_cyan"));
        makeSkullCandleModel(MMHBlocks.LIGHT_BLUE_SKULL_CANDLE.get(), modLoc("block/skull_candle_light_blue"));
        makeSkullCandleModel(MMHBlocks.BLUE_SKULL_CANDLE.get(), modLoc("block/skull_candle_blue"));
        makeSkullCandleModel(MMHBlocks.PURPLE_SKULL_CANDLE.get(), modLoc("block/skull_candle_purple"));
        makeSkullCandleModel(MMHBlocks.MAGENTA_SKULL_CANDLE.get(), modLoc("block/skull_candle_magenta"));
        makeSkullCandleModel(MMHBlocks.PINK_SKULL_CANDLE.get(), modLoc("block/skull_candle_pink"));

        makeSkullCandleModel(MMHBlocks.WHITE_SKULL_CANDLE.get(), modLoc("block/skull_candle_white"));
        makeSkullCandleModel(MMHBlocks.LIGHT_GRAY_SKULL_CANDLE.get(), modLoc("block/skull_candle_light_gray"));
        makeSkullCandleModel(MMHBlocks.GRAY_SKULL_CANDLE.get(), modLoc("block/skull_candle_gray"));
        makeSkullCandleModel(MMHBlocks.BLACK_SKULL_CANDLE.get(), modLoc("block/skull_candle_black"));
        makeSkullCandleModel(MMHBlocks.BROWN_SKULL_CANDLE.get(), modLoc("block/skull_candle_brown"));

        // The candelabra items, the plain one and the sixteen coloured ones, inherit their block
        // models in the same way as the garlands.
        simpleBlockItem(MMHBlocks.CANDELABRA_CANDLES.get());

        simpleBlockItem(MMHBlocks.CANDELABRA_RED.get());
        simpleBlockItem(MMHBlocks.CANDELABRA_ORANGE.get());
        simpleBlockItem(MMHBlocks.CANDELABRA_YELLOW.get());
        simpleBlockItem(MMHBlocks.CANDELABRA_LIME.get());
        simpleBlockItem(MMHBlocks.CANDELABRA_GREEN.get());
        simpleBlockItem(MMHBlocks.CANDELABRA_CYAN.get());
        simpleBlockItem(MMHBlocks.CANDELABRA_LIGHT_BLUE.get());
        simpleBlockItem(MMHBlocks.CANDELABRA_BLUE.get());
        simpleBlockItem(MMHBlocks.CANDELABRA_PURPLE.get());
        simpleBlockItem(MMHBlocks.CANDELABRA_MAGENTA.get());
        simpleBlockItem(MMHBlocks.CANDELABRA_PINK.get());

        simpleBlockItem(MMHBlocks.CANDELABRA_WHITE.get());
        simpleBlockItem(MMHBlocks.CANDELABRA_LIGHT_GRAY.get());
        simpleBlockItem(MMHBlocks.CANDELABRA_GRAY.get());
        simpleBlockItem(MMHBlocks.CANDELABRA_BLACK.get());
        simpleBlockItem(MMHBlocks.CANDELABRA_BROWN.get());

        // The crystal ball item takes the block's day model as its parent, so the inventory always
        // shows that one variant. The item model's name comes from the deferred block's id path.
        withExistingParent(MMHBlocks.CRYSTAL_BALL.getId().getPath(), modLoc("block/crystal_ball_day"));
    }

    /**
     * Builds an inventory model on the vanilla button_inventory parent and fills its texture slot
     * from happyhallows:block/ plus the base block's id path. For example, a base block with the
     * id path pine_planks gives happyhallows:block/pine_planks. The base must be typed exactly as
     * DeferredBlock<Block>.
     */
    public void buttonItem(DeferredBlock<?> block, DeferredBlock<Block> baseBlock) {
        this.withExistingParent(block.getId().getPath(), mcLoc("block/button_inventory"))
                .texture("texture",  ResourceLocation.fromNamespaceAndPath("happyhallows","block/" + baseBlock.getId().getPath()));
    }

    /**
     * Uses the same scheme as buttonItem but on the vanilla fence_inventory parent. The model is
     * named after the fence's own id path, and its texture comes from the base block.
     */
    public void fenceItem(DeferredBlock<?> block, DeferredBlock<Block> baseBlock) {
        this.withExistingParent(block.getId().getPath(), mcLoc("block/fence_inventory"))
                .texture("texture",  ResourceLocation.fromNamespaceAndPath("happyhallows","block/" + baseBlock.getId().getPath()));
    }

    /**
     * Writes an item model named after the block's registry path, with the mod's shared
     * skull_candle_default model as its parent and only its texture slot replaced by the given
     * texture.
     */
    public void makeSkullCandleModel(Block block, ResourceLocation texture) {
        // The name is read from the block's built-in registry key, so the block must already be
        // registered when this runs.
        String blockName = block.builtInRegistryHolder().key().location().getPath();
        ResourceLocation parentModelLocation = modLoc("block/skull_candle_default");

        singleTexture(blockName, parentModelLocation, "texture", texture);
    }
}
