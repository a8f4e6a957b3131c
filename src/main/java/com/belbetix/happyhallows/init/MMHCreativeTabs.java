/*
 * Declares one creative mode tab, registered as "mmh" under the "happyhallows" namespace through a
 * deferred register, and lists the mod's items and blocks in it. The register collects the tab
 * supplier, and the registry event later builds the tab. The tab's displayItems callback then
 * reads each item and block holder and passes it to the output.
 * ModImplementation.MERRYMAKING_LOADED decides whether two entries appear, so the list length and
 * every later position depend on it.
 */
package com.belbetix.happyhallows.init;

import com.belbetix.happyhallows.util.ModImplementation;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static fields and is never instantiated here; its state is the deferred register and
 * the tab holder it returns.
 */
public class MMHCreativeTabs
{

    /**
     * Registers nothing by itself: NeoForge adds its entries to the creative tab registry only
     * after this register is attached to the mod event bus, and reading FALL before that
     * registration fails because the holder is still unbound.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "happyhallows");

    /**
     * The builder runs when the registry fires, not when the class loads. The icon supplier and
     * the displayItems lambda run later still, so every get() inside them reads an item or block
     * that is already registered. Each get() needs its entry registered by the time the tab is
     * filled. The title needs a "creativeTab.mmh" key in the language files, or the raw key is
     * shown. The order of accept calls is the order of the items in the tab, and the comment
     * headers only mark groups. Adding the same item twice makes the builder throw when the tab
     * contents are built.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FALL = CREATIVE_MODE_TABS.register("mmh",
            () -> CreativeModeTab.builder().title(Component.translatable("creativeTab.mmh"))
                                .icon(() -> new ItemStack(MMHItems.TRICK_OR_TREAT_BAG.get()))
                                .displayItems((parameters, output) -> {
                                    //Spawn Egg
                                    output.accept(MMHItems.GHOST_SPAWN_EGG.get());
                                    //Food
                                    if (ModImplementation.MERRYMAKING_LOADED)
                                        output.accept(MMHItems.APPLE_CIDER.get());
                                    // Comes right after the conditional cider entry, so its list
                                    // position depends on the flag: with MERRYMAKING_LOADED false
                                    // it is entry 2, after the spawn egg, and with it true it is
                                    // entry 3, after the cider.
                                    output.accept(MMHItems.CANDY_CORN.get());
                                    output.accept(MMHItems.CARAMEL.get());
                                    output.accept(MMHItems.CARAMEL_APPLE.get());
                                    output.accept(MMHItems.CARAMEL_POPCORN.get());
                                    output.accept(MMHItems.POPCORN.get());
                                    output.accept(MMHItems.PUMPKIN_BREAD.get());
                                    // Sits under the food header with no condition, so it is
                                    // listed whatever the flag is; the header comments group
                                    // entries for reading and have no effect on the tab.
                                    output.accept(MMHItems.HALLOWEEN_DISC.get());
                                    output.accept(MMHItems.NOISEMAKER.get());
                                    output.accept(MMHItems.SUNFLOWER_OIL.get());
                                    // The same item backs the tab icon, but the icon supplier only
                                    // builds a display stack and adds no entry, so this call is
                                    // what lets players actually take the bag from the tab.
                                    output.accept(MMHItems.TRICK_OR_TREAT_BAG.get());
                                    //Costume
                                    output.accept(MMHItems.BRIDE_MASK.get());
                                    // Each costume is a run of four consecutive calls with the
                                    // mask first; the six runs from the bride to the pirate fill
                                    // entries 12 to 35 with the flag off, or 13 to 36 with it on.
                                    output.accept(MMHItems.BRIDE_BODY.get());
                                    output.accept(MMHItems.BRIDE_BREECHES.get());
                                    output.accept(MMHItems.BRIDE_BOOTS.get());
                                    // A new piece for an existing costume belongs inside that
                                    // costume's run of four, so the mask-first grouping stays
                                    // intact for every costume below it.
                                    output.accept(MMHItems.FRANKENSTEIN_MASK.get());
                                    output.accept(MMHItems.FRANKENSTEIN_BODY.get());
                                    output.accept(MMHItems.FRANKENSTEIN_LEGGINGS.get());
                                    output.accept(MMHItems.FRANKENSTEIN_FEET.get());
                                    // The mermaid and merman runs are adjacent and use the same
                                    // four piece names in the same order, so the two sets read as
                                    // a pair in the tab.
                                    output.accept(MMHItems.MERMAID_MASK.get());
                                    output.accept(MMHItems.MERMAID_BODY.get());
                                    output.accept(MMHItems.MERMAID_TAIL.get());
                                    output.accept(MMHItems.MERMAID_FINS.get());
                                    output.accept(MMHItems.MERMAN_MASK.get());
                                    output.accept(MMHItems.MERMAN_BODY.get());
                                    output.accept(MMHItems.MERMAN_TAIL.get());
                                    output.accept(MMHItems.MERMAN_FINS.get());
                                    output.accept(MMHItems.MUMMY_MASK.get());
                                    output.accept(MMHItems.MUMMY_BODY.get());
                                    output.accept(MMHItems.MUMMY_LEGGINGS.get());
                                    output.accept(MMHItems.MUMMY_FEET.get());
                                    // The pirate run is the last costume group; the guide book
                                    // follows, at entry 36 with the flag off or 37 with it on.
                                    output.accept(MMHItems.PIRATE_MASK.get());
                                    output.accept(MMHItems.PIRATE_BODY.get());
                                    output.accept(MMHItems.PIRATE_PANTS.get());
                                    output.accept(MMHItems.PIRATE_PLUNDERERS.get());
                                    //Other Items
                                    output.accept(MMHItems.GUIDE_BOOK_ITEM.get());
                                    //Decoration
                                    output.accept(MMHBlocks.IRON_FENCE.get());
                                    // Each MMHBlocks holder is passed as a block, and
                                    // Output.accept turns it into a stack through
                                    // ItemLike.asItem(), so a block shows here only if it has a
                                    // matching block item.
                                    output.accept(MMHBlocks.IRON_FENCE_GATE.get());
                                    output.accept(MMHBlocks.GRAVESTONE_PLAIN.get());
                                    output.accept(MMHBlocks.GRAVESTONE_TOPPED.get());
                                    output.accept(MMHBlocks.GRAVESTONE_CROSS.get());
                                    output.accept(MMHBlocks.GRAVESTONE_OBELISK.get());
                                    // This is entry 43 with the flag off; the conditional haunted
                                    // house entry after it is then skipped, and the skull candle
                                    // moves up to entry 44.
                                    output.accept(MMHBlocks.MANTEL_DECO_BOO.get());
                                    if (ModImplementation.MERRYMAKING_LOADED)
                                        output.accept(MMHBlocks.MANTEL_DECO_HAUNTED_HOUSE.get());
                                    output.accept(MMHBlocks.SKULL_CANDLE.get());
                                    output.accept(MMHBlocks.RED_SKULL_CANDLE.get());
                                    output.accept(MMHBlocks.ORANGE_SKULL_CANDLE.get());
                                    output.accept(MMHBlocks.YELLOW_SKULL_CANDLE.get());
                                    output.accept(MMHBlocks.LIME_SKULL_CANDLE.get());
                                    output.accept(MMHBlocks.GREEN_SKULL_CANDLE.get());
                                    output.accept(MMHBlocks.CYAN_SKULL_CANDLE.get());
                                    output.accept(MMHBlocks.LIGHT_BLUE_SKULL_CANDLE.get());
                                    output.accept(MMHBlocks.BLUE_SKULL_CANDLE.get());
                                    output.accept(MMHBlocks.PURPLE_SKULL_CANDLE.get());
                                    output.accept(MMHBlocks.MAGENTA_SKULL_CANDLE.get());
                                    output.accept(MMHBlocks.PINK_SKULL_CANDLE.get());
                                    output.accept(MMHBlocks.WHITE_SKULL_CANDLE.get());
                                    output.accept(MMHBlocks.LIGHT_GRAY_SKULL_CANDLE.get());
                                    output.accept(MMHBlocks.GRAY_SKULL_CANDLE.get());
                                    output.accept(MMHBlocks.BLACK_SKULL_CANDLE.get());
                                    output.accept(MMHBlocks.BROWN_SKULL_CANDLE.get());
                                    // The candelabra run begins with the candle-topped variant and
                                    // then follows the skull candle colour order, giving 17
                                    // entries again.
                                    output.accept(MMHBlocks.CANDELABRA_CANDLES.get());
                                    output.accept(MMHBlocks.CANDELABRA_RED.get());
                                    output.accept(MMHBlocks.CANDELABRA_ORANGE.get());
                                    output.accept(MMHBlocks.CANDELABRA_YELLOW.get());
                                    output.accept(MMHBlocks.CANDELABRA_LIME.get());
                                    output.accept(MMHBlocks.CANDELABRA_GREEN.get());
                                    output.accept(MMHBlocks.CANDELABRA_CYAN.get());
                                    output.accept(MMHBlocks.CANDELABRA_LIGHT_BLUE.get());
                                    output.accept(MMHBlocks.CANDELABRA_BLUE.get());
                                    output.accept(MMHBlocks.CANDELABRA_PURPLE.get());
                                    output.accept(MMHBlocks.CANDELABRA_MAGENTA.get());
                                    output.accept(MMHBlocks.CANDELABRA_PINK.get());
                                    output.accept(MMHBlocks.CANDELABRA_WHITE.get());
                                    output.accept(MMHBlocks.CANDELABRA_LIGHT_GRAY.get());
                                    output.accept(MMHBlocks.CANDELABRA_GRAY.get());
                                    output.accept(MMHBlocks.CANDELABRA_BLACK.get());
                                    output.accept(MMHBlocks.CANDELABRA_BROWN.get());
                                    // Three single entries come between the candelabra run and the
                                    // garland runs that follow: the coffin, the crystal ball and
                                    // the plain cobweb garland.
                                    output.accept(MMHBlocks.COFFIN.get());
                                    output.accept(MMHBlocks.CRYSTAL_BALL.get());
                                    output.accept(MMHBlocks.COBWEB_GARLAND.get());
                                    // The vertical garland variants are always listed as right,
                                    // left, corner right and then corner left; each garland kind
                                    // is its base block followed by these four, five entries in
                                    // all.
                                    output.accept(MMHBlocks.COBWEB_GARLAND_VERTICAL_R.get());
                                    output.accept(MMHBlocks.COBWEB_GARLAND_VERTICAL_L.get());
                                    output.accept(MMHBlocks.COBWEB_GARLAND_VERTICAL_CORNER_R.get());
                                    output.accept(MMHBlocks.COBWEB_GARLAND_VERTICAL_CORNER_L.get());
                                    // The skull garland run repeats the five-entry layout of the
                                    // cobweb run, with the base block first.
                                    output.accept(MMHBlocks.SKULL_GARLAND.get());
                                    output.accept(MMHBlocks.SKULL_GARLAND_VERTICAL_R.get());
                                    output.accept(MMHBlocks.SKULL_GARLAND_VERTICAL_L.get());
                                    output.accept(MMHBlocks.SKULL_GARLAND_VERTICAL_CORNER_R.get());
                                    output.accept(MMHBlocks.SKULL_GARLAND_VERTICAL_CORNER_L.get());
                                    // The pumpkin garland run follows the same five-entry layout.
                                    output.accept(MMHBlocks.PUMPKIN_GARLAND.get());
                                    output.accept(MMHBlocks.PUMPKIN_GARLAND_VERTICAL_R.get());
                                    output.accept(MMHBlocks.PUMPKIN_GARLAND_VERTICAL_L.get());
                                    output.accept(MMHBlocks.PUMPKIN_GARLAND_VERTICAL_CORNER_R.get());
                                    output.accept(MMHBlocks.PUMPKIN_GARLAND_VERTICAL_CORNER_L.get());
                                    // The bat garland run is the last of four five-entry garland
                                    // runs; the four runs together take up 20 entries.
                                    output.accept(MMHBlocks.BAT_GARLAND.get());
                                    output.accept(MMHBlocks.BAT_GARLAND_VERTICAL_R.get());
                                    output.accept(MMHBlocks.BAT_GARLAND_VERTICAL_L.get());
                                    output.accept(MMHBlocks.BAT_GARLAND_VERTICAL_CORNER_R.get());
                                    // Last decoration entry, at position 99 with the flag off or
                                    // 101 with it on. The building blocks start right after it, at
                                    // position 100 or 102.
                                    output.accept(MMHBlocks.BAT_GARLAND_VERTICAL_CORNER_L.get());
                                    //Building Blocks
                                    output.accept(MMHBlocks.PINE_SAPLING.get());
                                    // Sapling and leaves open the pine section before the logs, so
                                    // plants appear ahead of the wood blocks made from them.
                                    output.accept(MMHBlocks.PINE_LEAVES.get());
                                    output.accept(MMHBlocks.PINE_LOG.get());
                                    // Weathering stages are always listed as plain, exposed,
                                    // weathered and aged. The log, wood, stripped and plank runs,
                                    // and every shape run below, keep this same stage order.
                                    output.accept(MMHBlocks.EXPOSED_PINE_LOG.get());
                                    output.accept(MMHBlocks.WEATHERED_PINE_LOG.get());
                                    output.accept(MMHBlocks.AGED_PINE_LOG.get());
                                    output.accept(MMHBlocks.PINE_WOOD.get());
                                    output.accept(MMHBlocks.EXPOSED_PINE_WOOD.get());
                                    output.accept(MMHBlocks.WEATHERED_PINE_WOOD.get());
                                    output.accept(MMHBlocks.AGED_PINE_WOOD.get());
                                    // The stripped logs and stripped wood follow all the
                                    // unstripped ones, each as a four-stage run in the order set
                                    // above.
                                    output.accept(MMHBlocks.STRIPPED_PINE_LOG.get());
                                    output.accept(MMHBlocks.STRIPPED_EXPOSED_PINE_LOG.get());
                                    output.accept(MMHBlocks.STRIPPED_WEATHERED_PINE_LOG.get());
                                    output.accept(MMHBlocks.STRIPPED_AGED_PINE_LOG.get());
                                    output.accept(MMHBlocks.STRIPPED_PINE_WOOD.get());
                                    output.accept(MMHBlocks.STRIPPED_EXPOSED_PINE_WOOD.get());
                                    output.accept(MMHBlocks.STRIPPED_WEATHERED_PINE_WOOD.get());
                                    output.accept(MMHBlocks.STRIPPED_AGED_PINE_WOOD.get());
                                    // The preserved runs list three stages each, plain, exposed
                                    // and weathered, in the same order as the unpreserved runs.
                                    output.accept(MMHBlocks.PRESERVED_PINE_LOG.get());
                                    output.accept(MMHBlocks.PRESERVED_EXPOSED_PINE_LOG.get());
                                    output.accept(MMHBlocks.PRESERVED_WEATHERED_PINE_LOG.get());
                                    output.accept(MMHBlocks.PRESERVED_PINE_WOOD.get());
                                    output.accept(MMHBlocks.PRESERVED_EXPOSED_PINE_WOOD.get());
                                    output.accept(MMHBlocks.PRESERVED_WEATHERED_PINE_WOOD.get());
                                    // The stripped preserved logs and wood come after the
                                    // unstripped preserved ones, in the same three-stage order.
                                    output.accept(MMHBlocks.STRIPPED_PRESERVED_PINE_LOG.get());
                                    output.accept(MMHBlocks.STRIPPED_PRESERVED_EXPOSED_PINE_LOG.get());
                                    output.accept(MMHBlocks.STRIPPED_PRESERVED_WEATHERED_PINE_LOG.get());
                                    output.accept(MMHBlocks.STRIPPED_PRESERVED_PINE_WOOD.get());
                                    output.accept(MMHBlocks.STRIPPED_PRESERVED_EXPOSED_PINE_WOOD.get());
                                    output.accept(MMHBlocks.STRIPPED_PRESERVED_WEATHERED_PINE_WOOD.get());
                                    // The planks list the four plain stages first and then the
                                    // three preserved stages, seven entries in all.
                                    output.accept(MMHBlocks.PINE_PLANKS.get());
                                    output.accept(MMHBlocks.EXPOSED_PINE_PLANKS.get());
                                    output.accept(MMHBlocks.WEATHERED_PINE_PLANKS.get());
                                    output.accept(MMHBlocks.AGED_PINE_PLANKS.get());
                                    output.accept(MMHBlocks.PRESERVED_PINE_PLANKS.get());
                                    output.accept(MMHBlocks.PRESERVED_EXPOSED_PINE_PLANKS.get());
                                    output.accept(MMHBlocks.PRESERVED_WEATHERED_PINE_PLANKS.get());
                                    // From here on, each of ten block shapes is a four-stage run:
                                    // stairs, slab, fence, fence gate, picket fence, picket fence
                                    // gate, pressure plate, button, door and trapdoor. That makes
                                    // 40 entries.
                                    output.accept(MMHBlocks.PINE_STAIRS.get());
                                    output.accept(MMHBlocks.EXPOSED_PINE_STAIRS.get());
                                    output.accept(MMHBlocks.WEATHERED_PINE_STAIRS.get());
                                    output.accept(MMHBlocks.AGED_PINE_STAIRS.get());
                                    output.accept(MMHBlocks.PINE_SLAB.get());
                                    output.accept(MMHBlocks.EXPOSED_PINE_SLAB.get());
                                    output.accept(MMHBlocks.WEATHERED_PINE_SLAB.get());
                                    output.accept(MMHBlocks.AGED_PINE_SLAB.get());
                                    output.accept(MMHBlocks.PINE_FENCE.get());
                                    output.accept(MMHBlocks.EXPOSED_PINE_FENCE.get());
                                    output.accept(MMHBlocks.WEATHERED_PINE_FENCE.get());
                                    output.accept(MMHBlocks.AGED_PINE_FENCE.get());
                                    output.accept(MMHBlocks.PINE_FENCE_GATE.get());
                                    output.accept(MMHBlocks.EXPOSED_PINE_FENCE_GATE.get());
                                    output.accept(MMHBlocks.WEATHERED_PINE_FENCE_GATE.get());
                                    output.accept(MMHBlocks.AGED_PINE_FENCE_GATE.get());
                                    output.accept(MMHBlocks.PINE_PICKET_FENCE.get());
                                    output.accept(MMHBlocks.EXPOSED_PINE_PICKET_FENCE.get());
                                    output.accept(MMHBlocks.WEATHERED_PINE_PICKET_FENCE.get());
                                    output.accept(MMHBlocks.AGED_PINE_PICKET_FENCE.get());
                                    output.accept(MMHBlocks.PINE_PICKET_FENCE_GATE.get());
                                    output.accept(MMHBlocks.EXPOSED_PINE_PICKET_FENCE_GATE.get());
                                    output.accept(MMHBlocks.WEATHERED_PINE_PICKET_FENCE_GATE.get());
                                    output.accept(MMHBlocks.AGED_PINE_PICKET_FENCE_GATE.get());
                                    output.accept(MMHBlocks.PINE_PRESSURE_PLATE.get());
                                    output.accept(MMHBlocks.EXPOSED_PINE_PRESSURE_PLATE.get());
                                    output.accept(MMHBlocks.WEATHERED_PINE_PRESSURE_PLATE.get());
                                    output.accept(MMHBlocks.AGED_PINE_PRESSURE_PLATE.get());
                                    output.accept(MMHBlocks.PINE_BUTTON.get());
                                    output.accept(MMHBlocks.EXPOSED_PINE_BUTTON.get());
                                    output.accept(MMHBlocks.WEATHERED_PINE_BUTTON.get());
                                    output.accept(MMHBlocks.AGED_PINE_BUTTON.get());
                                    // The door and trapdoor runs keep the same four-stage order as
                                    // the shapes before them, so a new stage has to be added to
                                    // every shape run.
                                    output.accept(MMHBlocks.PINE_DOOR.get());
                                    output.accept(MMHBlocks.EXPOSED_PINE_DOOR.get());
                                    output.accept(MMHBlocks.WEATHERED_PINE_DOOR.get());
                                    output.accept(MMHBlocks.AGED_PINE_DOOR.get());
                                    output.accept(MMHBlocks.PINE_TRAPDOOR.get());
                                    output.accept(MMHBlocks.EXPOSED_PINE_TRAPDOOR.get());
                                    output.accept(MMHBlocks.WEATHERED_PINE_TRAPDOOR.get());
                                    // Final entry. The tab then holds 176 entries with
                                    // MERRYMAKING_LOADED false, or 178 with it true. The builder
                                    // collects the 77 building entries added since the sapling as
                                    // the list's last block.
                                    output.accept(MMHBlocks.AGED_PINE_TRAPDOOR.get());
                                }).build());

}
