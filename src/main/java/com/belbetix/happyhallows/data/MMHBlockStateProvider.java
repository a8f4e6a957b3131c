/*
 * Generates the mod's blockstate, block model and item model JSON during data generation through
 * NeoForge's BlockStateProvider. registerStatesAndModels is the entry point the base class calls.
 * It runs four pine wood sets through the library's stock helpers, then builds multipart states
 * for seventeen skull candle colours and seventeen candelabra colours through createSkullCandle
 * and createCandelabra. Those two helpers take model names from each block's registry path and
 * copy a shared template model with a per-colour texture. Wood item models come from blockItem,
 * which names a block model directly, so it depends on the stock helpers having written a model
 * under exactly that name.
 */
package com.belbetix.happyhallows.data;

import com.belbetix.happyhallows.block.CandelabraBlock;
import com.belbetix.happyhallows.block.HorizontalDecoBlock;
import com.belbetix.happyhallows.block.SkullCandleDecoBlock;
import com.belbetix.happyhallows.init.MMHBlocks;

import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.client.model.generators.MultiPartBlockStateBuilder;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Provider registered with the data generator; every file it writes lands under the namespace
 * given to the constructor.
 */
public class MMHBlockStateProvider extends BlockStateProvider {
    /**
     * The modid passed to super is what modLoc prefixes onto paths, and it must match the
     * hardcoded "happyhallows:block/" prefix in both blockItem overloads, or item models will
     * point at models in another namespace.
     */
    public MMHBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "happyhallows", exFileHelper);
    }

    /**
     * Each wood set follows the same order: block states and models first, then item models that
     * reuse the block models just generated. Each colour group makes one helper call per block,
     * passing the texture as a "namespace:path" string built from modLoc.
     */
    @Override
    protected void registerStatesAndModels() {
        // Pine
        stairsBlock((StairBlock) MMHBlocks.PINE_STAIRS.get(), blockTexture(MMHBlocks.PINE_PLANKS.get()));
        // slabBlock takes the double-slab model location first and the texture second;
        // blockTexture returns "happyhallows:block/pine_planks", which is also the path of the
        // planks block model, so the double slab renders as a full planks block.
        slabBlock((SlabBlock) MMHBlocks.PINE_SLAB.get(), blockTexture(MMHBlocks.PINE_PLANKS.get()), blockTexture(MMHBlocks.PINE_PLANKS.get()));
        // Buttons, fences and doors get block states and models here, but no item model is written
        // for them in this method.
        buttonBlock((ButtonBlock) MMHBlocks.PINE_BUTTON.get(), blockTexture(MMHBlocks.PINE_PLANKS.get()));
        pressurePlateBlock((PressurePlateBlock) MMHBlocks.PINE_PRESSURE_PLATE.get(), blockTexture(MMHBlocks.PINE_PLANKS.get()));
        fenceBlock((FenceBlock) MMHBlocks.PINE_FENCE.get(), blockTexture(MMHBlocks.PINE_PLANKS.get()));
        fenceGateBlock((FenceGateBlock) MMHBlocks.PINE_FENCE_GATE.get(), blockTexture(MMHBlocks.PINE_PLANKS.get()));
        // Door halves use separate bottom and top textures; the "cutout" render type lets
        // transparent pixels in those textures show through instead of drawing black.
        doorBlockWithRenderType((DoorBlock) MMHBlocks.PINE_DOOR.get(),
                modLoc("block/pine_door_bottom"), modLoc("block/pine_door_top"), "cutout");
        // Passing true makes the trapdoor orientable, so its models turn with the block's facing;
        // "cutout" again keeps see-through pixels.
        trapdoorBlockWithRenderType((TrapDoorBlock) MMHBlocks.PINE_TRAPDOOR.get(), modLoc("block/pine_trapdoor"), true, "cutout");

        // The item model names the block model "happyhallows:block/pine_stairs" without an
        // existence check, so the name must equal the one stairsBlock generated from the block's
        // id.
        blockItem(MMHBlocks.PINE_STAIRS);
        blockItem(MMHBlocks.PINE_SLAB);
        blockItem(MMHBlocks.PINE_PRESSURE_PLATE);
        blockItem(MMHBlocks.PINE_FENCE_GATE);
        // The trapdoor helper writes three models with suffixes _bottom, _top and _open and none
        // without a suffix, so the item points at "pine_trapdoor_bottom"; leaving out the appendix
        // would name a model that does not exist.
        blockItem(MMHBlocks.PINE_TRAPDOOR, "_bottom");

        //Exposed Pine
        stairsBlock((StairBlock) MMHBlocks.EXPOSED_PINE_STAIRS.get(), blockTexture(MMHBlocks.EXPOSED_PINE_PLANKS.get()));
        // Same slab pattern as the pine set: the exposed planks texture path doubles as the
        // double-slab model location.
        slabBlock((SlabBlock) MMHBlocks.EXPOSED_PINE_SLAB.get(), blockTexture(MMHBlocks.EXPOSED_PINE_PLANKS.get()), blockTexture(MMHBlocks.EXPOSED_PINE_PLANKS.get()));
        buttonBlock((ButtonBlock) MMHBlocks.EXPOSED_PINE_BUTTON.get(), blockTexture(MMHBlocks.EXPOSED_PINE_PLANKS.get()));
        pressurePlateBlock((PressurePlateBlock) MMHBlocks.EXPOSED_PINE_PRESSURE_PLATE.get(), blockTexture(MMHBlocks.EXPOSED_PINE_PLANKS.get()));
        fenceBlock((FenceBlock) MMHBlocks.EXPOSED_PINE_FENCE.get(), blockTexture(MMHBlocks.EXPOSED_PINE_PLANKS.get()));
        fenceGateBlock((FenceGateBlock) MMHBlocks.EXPOSED_PINE_FENCE_GATE.get(), blockTexture(MMHBlocks.EXPOSED_PINE_PLANKS.get()));
        // Exposed door textures follow the pine naming scheme, with "exposed_" prepended to both
        // halves.
        doorBlockWithRenderType((DoorBlock) MMHBlocks.EXPOSED_PINE_DOOR.get(),
                modLoc("block/exposed_pine_door_bottom"), modLoc("block/exposed_pine_door_top"), "cutout");
        trapdoorBlockWithRenderType((TrapDoorBlock) MMHBlocks.EXPOSED_PINE_TRAPDOOR.get(), modLoc("block/exposed_pine_trapdoor"), true, "cutout");

        blockItem(MMHBlocks.EXPOSED_PINE_STAIRS);
        blockItem(MMHBlocks.EXPOSED_PINE_SLAB);
        blockItem(MMHBlocks.EXPOSED_PINE_PRESSURE_PLATE);
        blockItem(MMHBlocks.EXPOSED_PINE_FENCE_GATE);
        // Same _bottom suffix rule as the pine trapdoor item.
        blockItem(MMHBlocks.EXPOSED_PINE_TRAPDOOR, "_bottom");

        //Weathered Pine
        stairsBlock((StairBlock) MMHBlocks.WEATHERED_PINE_STAIRS.get(), blockTexture(MMHBlocks.WEATHERED_PINE_PLANKS.get()));
        // Weathered slab repeats the double-slab-as-planks-model arrangement with the weathered
        // planks path.
        slabBlock((SlabBlock) MMHBlocks.WEATHERED_PINE_SLAB.get(), blockTexture(MMHBlocks.WEATHERED_PINE_PLANKS.get()), blockTexture(MMHBlocks.WEATHERED_PINE_PLANKS.get()));
        buttonBlock((ButtonBlock) MMHBlocks.WEATHERED_PINE_BUTTON.get(), blockTexture(MMHBlocks.WEATHERED_PINE_PLANKS.get()));
        pressurePlateBlock((PressurePlateBlock) MMHBlocks.WEATHERED_PINE_PRESSURE_PLATE.get(), blockTexture(MMHBlocks.WEATHERED_PINE_PLANKS.get()));
        fenceBlock((FenceBlock) MMHBlocks.WEATHERED_PINE_FENCE.get(), blockTexture(MMHBlocks.WEATHERED_PINE_PLANKS.get()));
        fenceGateBlock((FenceGateBlock) MMHBlocks.WEATHERED_PINE_FENCE_GATE.get(), blockTexture(MMHBlocks.WEATHERED_PINE_PLANKS.get()));
        doorBlockWithRenderType((DoorBlock) MMHBlocks.WEATHERED_PINE_DOOR.get(),
                modLoc("block/weathered_pine_door_bottom"), modLoc("block/weathered_pine_door_top"), "cutout");
        trapdoorBlockWithRenderType((TrapDoorBlock) MMHBlocks.WEATHERED_PINE_TRAPDOOR.get(), modLoc("block/weathered_pine_trapdoor"), true, "cutout");

        blockItem(MMHBlocks.WEATHERED_PINE_STAIRS);
        blockItem(MMHBlocks.WEATHERED_PINE_SLAB);
        blockItem(MMHBlocks.WEATHERED_PINE_PRESSURE_PLATE);
        blockItem(MMHBlocks.WEATHERED_PINE_FENCE_GATE);
        // Trapdoor item again uses the _bottom model.
        blockItem(MMHBlocks.WEATHERED_PINE_TRAPDOOR, "_bottom");

        //Aged Pine
        stairsBlock((StairBlock) MMHBlocks.AGED_PINE_STAIRS.get(), blockTexture(MMHBlocks.AGED_PINE_PLANKS.get()));
        // Aged slab uses the aged planks path as both the double-slab model and the texture.
        slabBlock((SlabBlock) MMHBlocks.AGED_PINE_SLAB.get(), blockTexture(MMHBlocks.AGED_PINE_PLANKS.get()), blockTexture(MMHBlocks.AGED_PINE_PLANKS.get()));
        buttonBlock((ButtonBlock) MMHBlocks.AGED_PINE_BUTTON.get(), blockTexture(MMHBlocks.AGED_PINE_PLANKS.get()));
        pressurePlateBlock((PressurePlateBlock) MMHBlocks.AGED_PINE_PRESSURE_PLATE.get(), blockTexture(MMHBlocks.AGED_PINE_PLANKS.get()));
        fenceBlock((FenceBlock) MMHBlocks.AGED_PINE_FENCE.get(), blockTexture(MMHBlocks.AGED_PINE_PLANKS.get()));
        fenceGateBlock((FenceGateBlock) MMHBlocks.AGED_PINE_FENCE_GATE.get(), blockTexture(MMHBlocks.AGED_PINE_PLANKS.get()));
        doorBlockWithRenderType((DoorBlock) MMHBlocks.AGED_PINE_DOOR.get(),
                modLoc("block/aged_pine_door_bottom"), modLoc("block/aged_pine_door_top"), "cutout");
        trapdoorBlockWithRenderType((TrapDoorBlock) MMHBlocks.AGED_PINE_TRAPDOOR.get(), modLoc("block/aged_pine_trapdoor"), true, "cutout");

        blockItem(MMHBlocks.AGED_PINE_STAIRS);
        blockItem(MMHBlocks.AGED_PINE_SLAB);
        blockItem(MMHBlocks.AGED_PINE_PRESSURE_PLATE);
        blockItem(MMHBlocks.AGED_PINE_FENCE_GATE);
        // Trapdoor item again uses the _bottom model.
        blockItem(MMHBlocks.AGED_PINE_TRAPDOOR, "_bottom");

        // Skull Candles
        createSkullCandle(MMHBlocks.SKULL_CANDLE.get(), String.valueOf(modLoc("block/skull_candle_plain")));
        createSkullCandle(MMHBlocks.RED_SKULL_CANDLE.get(), String.valueOf(modLoc("block/skull_candle_red")));
        createSkullCandle(MMHBlocks.ORANGE_SKULL_CANDLE.get(), String.valueOf(modLoc("block/skull_candle_orange")));
        createSkullCandle(MMHBlocks.YELLOW_SKULL_CANDLE.get(), String.valueOf(modLoc("block/skull_candle_yellow")));
        createSkullCandle(MMHBlocks.LIME_SKULL_CANDLE.get(), String.valueOf(modLoc("block/skull_candle_lime")));
        createSkullCandle(MMHBlocks.GREEN_SKULL_CANDLE.get(), String.valueOf(modLoc("block/skull_candle_green")));
        createSkullCandle(MMHBlocks.CYAN_SKULL_CANDLE.get(), String.valueOf(modLoc("block/skull_candle_cyan")));
        createSkullCandle(MMHBlocks.LIGHT_BLUE_SKULL_CANDLE.get(), String.valueOf(modLoc("block/skull_candle_light_blue")));
        createSkullCandle(MMHBlocks.BLUE_SKULL_CANDLE.get(), String.valueOf(modLoc("block/skull_candle_blue")));
        createSkullCandle(MMHBlocks.PURPLE_SKULL_CANDLE.get(), String.valueOf(modLoc("block/skull_candle_purple")));
        createSkullCandle(MMHBlocks.MAGENTA_SKULL_CANDLE.get(), String.valueOf(modLoc("block/skull_candle_magenta")));
        createSkullCandle(MMHBlocks.PINK_SKULL_CANDLE.get(), String.valueOf(modLoc("block/skull_candle_pink")));
        createSkullCandle(MMHBlocks.WHITE_SKULL_CANDLE.get(), String.valueOf(modLoc("block/skull_candle_white")));
        createSkullCandle(MMHBlocks.LIGHT_GRAY_SKULL_CANDLE.get(), String.valueOf(modLoc("block/skull_candle_light_gray")));
        createSkullCandle(MMHBlocks.GRAY_SKULL_CANDLE.get(), String.valueOf(modLoc("block/skull_candle_gray")));
        createSkullCandle(MMHBlocks.BLACK_SKULL_CANDLE.get(), String.valueOf(modLoc("block/skull_candle_black")));
        createSkullCandle(MMHBlocks.BROWN_SKULL_CANDLE.get(), String.valueOf(modLoc("block/skull_candle_brown")));

        // Candelabra
        createCandelabra(MMHBlocks.CANDELABRA_CANDLES.get(), String.valueOf(modLoc("block/candelabra_plain")));
        createCandelabra(MMHBlocks.CANDELABRA_RED.get(), String.valueOf(modLoc("block/candelabra_red")));
        createCandelabra(MMHBlocks.CANDELABRA_ORANGE.get(), String.valueOf(modLoc("block/candelabra_orange")));
        createCandelabra(MMHBlocks.CANDELABRA_YELLOW.get(), String.valueOf(modLoc("block/candelabra_yellow")));
        createCandelabra(MMHBlocks.CANDELABRA_LIME.get(), String.valueOf(modLoc("block/candelabra_lime")));
        createCandelabra(MMHBlocks.CANDELABRA_GREEN.get(), String.valueOf(modLoc("block/candelabra_green")));
        createCandelabra(MMHBlocks.CANDELABRA_CYAN.get(), String.valueOf(modLoc("block/candelabra_cyan")));
        createCandelabra(MMHBlocks.CANDELABRA_LIGHT_BLUE.get(), String.valueOf(modLoc("block/candelabra_light_blue")));
        createCandelabra(MMHBlocks.CANDELABRA_BLUE.get(), String.valueOf(modLoc("block/candelabra_blue")));
        createCandelabra(MMHBlocks.CANDELABRA_PURPLE.get(), String.valueOf(modLoc("block/candelabra_purple")));
        createCandelabra(MMHBlocks.CANDELABRA_MAGENTA.get(), String.valueOf(modLoc("block/candelabra_magenta")));
        createCandelabra(MMHBlocks.CANDELABRA_PINK.get(), String.valueOf(modLoc("block/candelabra_pink")));
        createCandelabra(MMHBlocks.CANDELABRA_WHITE.get(), String.valueOf(modLoc("block/candelabra_white")));
        createCandelabra(MMHBlocks.CANDELABRA_LIGHT_GRAY.get(), String.valueOf(modLoc("block/candelabra_light_gray")));
        createCandelabra(MMHBlocks.CANDELABRA_GRAY.get(), String.valueOf(modLoc("block/candelabra_gray")));
        createCandelabra(MMHBlocks.CANDELABRA_BLACK.get(), String.valueOf(modLoc("block/candelabra_black")));
        createCandelabra(MMHBlocks.CANDELABRA_BROWN.get(), String.valueOf(modLoc("block/candelabra_brown")));
    }

    /**
     * Builds two models from shared templates and one multipart block state that picks between
     * them by facing and LIT. Every block passed in must have HorizontalDecoBlock.FACING and
     * CandelabraBlock.LIT, or the conditions name properties the block lacks.
     */
    public void createCandelabra(Block block, String textureLocation) {
        // The block's registry path becomes the generated model name, so the unlit model shares
        // the block's own id path and the lit one adds "_lit".
        String name = block.builtInRegistryHolder().key().location().getPath();
        // parse throws on a malformed string, so a bad texture argument stops generation here
        // instead of writing a broken model.
        ResourceLocation texture = ResourceLocation.parse(textureLocation);

        // withExistingParent requires the template to be known to the existing-file helper, so a
        // missing template_candelabra fails the run. The template's "candles" texture slot is what
        // each colour overrides.
        ModelFile builder = this.models().withExistingParent(name, modLoc("block/template_candelabra"))
                .texture("candles", texture)
                .renderType("cutout");

        // The lit template must expose the same "candles" slot, or the lit model keeps whatever
        // texture the template itself sets.
        ModelFile builderLit = this.models().withExistingParent(name+"_lit", modLoc("block/template_candelabra_lit"))
                .texture("candles", texture)
                .renderType("cutout");

        // A multipart state renders every part whose conditions all match; the eight parts below
        // have disjoint conditions, so each of the eight facing and LIT combinations shows exactly
        // one model.
        MultiPartBlockStateBuilder mbuilder = getMultipartBuilder(block);

        // South is drawn with rotation 0, so the template is modelled facing south; the other
        // directions turn it in 90 degree steps: west 90, north 180, east 270.
        mbuilder.part().modelFile(builder).rotationY(180).addModel().condition(HorizontalDecoBlock.FACING, Direction.NORTH).condition(CandelabraBlock.LIT, false).end();
        mbuilder.part().modelFile(builder).rotationY(270).addModel().condition(HorizontalDecoBlock.FACING, Direction.EAST).condition(CandelabraBlock.LIT, false).end();
        mbuilder.part().modelFile(builder).rotationY(0).addModel().condition(HorizontalDecoBlock.FACING, Direction.SOUTH).condition(CandelabraBlock.LIT, false).end();
        mbuilder.part().modelFile(builder).rotationY(90).addModel().condition(HorizontalDecoBlock.FACING, Direction.WEST).condition(CandelabraBlock.LIT, false).end();

        // The lit set mirrors the unlit rotations exactly, so lighting a candelabra never changes
        // which way it faces.
        mbuilder.part().modelFile(builderLit).rotationY(180).addModel().condition(HorizontalDecoBlock.FACING, Direction.NORTH).condition(CandelabraBlock.LIT, true).end();
        mbuilder.part().modelFile(builderLit).rotationY(270).addModel().condition(HorizontalDecoBlock.FACING, Direction.EAST).condition(CandelabraBlock.LIT, true).end();
        mbuilder.part().modelFile(builderLit).rotationY(0).addModel().condition(HorizontalDecoBlock.FACING, Direction.SOUTH).condition(CandelabraBlock.LIT, true).end();
        mbuilder.part().modelFile(builderLit).rotationY(90).addModel().condition(HorizontalDecoBlock.FACING, Direction.WEST).condition(CandelabraBlock.LIT, true).end();
    }

    /**
     * Same scheme as createCandelabra, but with three models and a third property, USED. The four
     * LIT and USED combinations times four facings give sixteen parts, one per state.
     */
    public void createSkullCandle(Block block, String textureLocation) {
        String name = block.builtInRegistryHolder().key().location().getPath();
        ResourceLocation texture = ResourceLocation.parse(textureLocation);

        // The unlit unused model adds "_default" to the name, so none of the three models shares
        // the block's bare id path; a block registered as skull_candle_red yields
        // skull_candle_red_default, skull_candle_red_lit and skull_candle_red_drips.
        ModelFile builder = this.models().withExistingParent(name+"_default", modLoc("block/template_skull_candle"))
                .texture("texture", texture)
                .renderType("cutout");

        // The lit model is built on the dripping lit template, and below it is used whether or not
        // USED is set.
        ModelFile builderLit = this.models().withExistingParent(name+"_lit", modLoc("block/template_skull_candle_drips_lit"))
                .texture("texture", texture)
                .renderType("cutout");

        // The drips model covers the unlit case once USED is true.
        ModelFile builderDrips = this.models().withExistingParent(name+"_drips", modLoc("block/template_skull_candle_drips"))
                .texture("texture", texture)
                .renderType("cutout");

        // USED appears in every condition below, so adding a value or property to the block means
        // adding parts here too, or some states render nothing.
        MultiPartBlockStateBuilder mbuilder = getMultipartBuilder(block);

        // LIT false and USED false select the plain default model.
        mbuilder.part().modelFile(builder).rotationY(180).addModel().condition(HorizontalDecoBlock.FACING, Direction.NORTH).condition(SkullCandleDecoBlock.LIT, false).condition(SkullCandleDecoBlock.USED, false).end();
        mbuilder.part().modelFile(builder).rotationY(270).addModel().condition(HorizontalDecoBlock.FACING, Direction.EAST).condition(SkullCandleDecoBlock.LIT, false).condition(SkullCandleDecoBlock.USED, false).end();
        mbuilder.part().modelFile(builder).rotationY(0).addModel().condition(HorizontalDecoBlock.FACING, Direction.SOUTH).condition(SkullCandleDecoBlock.LIT, false).condition(SkullCandleDecoBlock.USED, false).end();
        mbuilder.part().modelFile(builder).rotationY(90).addModel().condition(HorizontalDecoBlock.FACING, Direction.WEST).condition(SkullCandleDecoBlock.LIT, false).condition(SkullCandleDecoBlock.USED, false).end();

        // LIT true and USED false already show the lit dripping model.
        mbuilder.part().modelFile(builderLit).rotationY(180).addModel().condition(HorizontalDecoBlock.FACING, Direction.NORTH).condition(SkullCandleDecoBlock.LIT, true).condition(SkullCandleDecoBlock.USED, false).end();
        mbuilder.part().modelFile(builderLit).rotationY(270).addModel().condition(HorizontalDecoBlock.FACING, Direction.EAST).condition(SkullCandleDecoBlock.LIT, true).condition(SkullCandleDecoBlock.USED, false).end();
        mbuilder.part().modelFile(builderLit).rotationY(0).addModel().condition(HorizontalDecoBlock.FACING, Direction.SOUTH).condition(SkullCandleDecoBlock.LIT, true).condition(SkullCandleDecoBlock.USED, false).end();
        mbuilder.part().modelFile(builderLit).rotationY(90).addModel().condition(HorizontalDecoBlock.FACING, Direction.WEST).condition(SkullCandleDecoBlock.LIT, true).condition(SkullCandleDecoBlock.USED, false).end();

        // LIT true and USED true give the same model as the group above, so once lit, USED makes
        // no visible difference.
        mbuilder.part().modelFile(builderLit).rotationY(180).addModel().condition(HorizontalDecoBlock.FACING, Direction.NORTH).condition(SkullCandleDecoBlock.LIT, true).condition(SkullCandleDecoBlock.USED, true).end();
        mbuilder.part().modelFile(builderLit).rotationY(270).addModel().condition(HorizontalDecoBlock.FACING, Direction.EAST).condition(SkullCandleDecoBlock.LIT, true).condition(SkullCandleDecoBlock.USED, true).end();
        mbuilder.part().modelFile(builderLit).rotationY(0).addModel().condition(HorizontalDecoBlock.FACING, Direction.SOUTH).condition(SkullCandleDecoBlock.LIT, true).condition(SkullCandleDecoBlock.USED, true).end();
        mbuilder.part().modelFile(builderLit).rotationY(90).addModel().condition(HorizontalDecoBlock.FACING, Direction.WEST).condition(SkullCandleDecoBlock.LIT, true).condition(SkullCandleDecoBlock.USED, true).end();

        // LIT false and USED true select the unlit drips model.
        mbuilder.part().modelFile(builderDrips).rotationY(180).addModel().condition(HorizontalDecoBlock.FACING, Direction.NORTH).condition(SkullCandleDecoBlock.LIT, false).condition(SkullCandleDecoBlock.USED, true).end();
        mbuilder.part().modelFile(builderDrips).rotationY(270).addModel().condition(HorizontalDecoBlock.FACING, Direction.EAST).condition(SkullCandleDecoBlock.LIT, false).condition(SkullCandleDecoBlock.USED, true).end();
        mbuilder.part().modelFile(builderDrips).rotationY(0).addModel().condition(HorizontalDecoBlock.FACING, Direction.SOUTH).condition(SkullCandleDecoBlock.LIT, false).condition(SkullCandleDecoBlock.USED, true).end();
        mbuilder.part().modelFile(builderDrips).rotationY(90).addModel().condition(HorizontalDecoBlock.FACING, Direction.WEST).condition(SkullCandleDecoBlock.LIT, false).condition(SkullCandleDecoBlock.USED, true).end();
    }

    /**
     * Writes a single cube_all model whose six faces use the texture named after the block, plus a
     * blockstate and an item model pointing at it.
     */
    private void blockWithItem(DeferredBlock<?> deferredBlock) {
        simpleBlockWithItem(deferredBlock.get(), cubeAll(deferredBlock.get()));
    }

    /**
     * UncheckedModelFile skips the existence check, so a wrong name is written as is and only
     * shows up as a missing model in game; the id path must match the block model's name exactly.
     */
    private void blockItem(DeferredBlock<?> deferredBlock) {
        simpleBlockItem(deferredBlock.get(), new ModelFile.UncheckedModelFile("happyhallows:block/" + deferredBlock.getId().getPath()));
    }

    /**
     * The appendix is concatenated straight onto the path, so it must include its own leading
     * underscore, as "_bottom" does.
     */
    private void blockItem(DeferredBlock<?> deferredBlock, String appendix) {
        simpleBlockItem(deferredBlock.get(), new ModelFile.UncheckedModelFile("happyhallows:block/" + deferredBlock.getId().getPath() + appendix));
    }
}
