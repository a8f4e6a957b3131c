package com.belbetix.happyhallows.init;

import com.belbetix.happyhallows.util.ModImplementation;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds the mod's only creative tab. Entries in CREATIVE_MODE_TABS exist only once this register
 * is attached to the mod event bus.
 */
public class MMHCreativeTabs
{

    /**
     * The namespace is a literal here, so the tab's id is happyhallows:mmh. Changing the string
     * changes the id the game stores and looks up.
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
     * contents are built. Each (ItemLike) cast fails with a ClassCastException at that point if a
     * holder's value is not an ItemLike.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FALL = CREATIVE_MODE_TABS.register("mmh",
            () -> CreativeModeTab.builder().title(Component.translatable("creativeTab.mmh"))
                                .icon(() -> new ItemStack((ItemLike) MMHItems.TRICK_OR_TREAT_BAG.get()))
                                .displayItems((parameters, output) -> {
                                    //Spawn Egg
                                    output.accept((ItemLike) MMHItems.GHOST_SPAWN_EGG.get());
                                    //Food
                                    if (ModImplementation.MERRYMAKING_LOADED)
                                        output.accept((ItemLike) MMHItems.APPLE_CIDER.get());
                                    // The MERRYMAKING_LOADED check above has no braces, so it
                                    // covers only the APPLE_CIDER line. Candy corn and everything
                                    // after it is always added. A second gated item needs braces
                                    // or its own check.
                                    output.accept((ItemLike) MMHItems.CANDY_CORN.get());
                                    output.accept((ItemLike) MMHItems.CARAMEL.get());
                                    output.accept((ItemLike) MMHItems.CARAMEL_APPLE.get());
                                    output.accept((ItemLike) MMHItems.CARAMEL_POPCORN.get());
                                    output.accept((ItemLike) MMHItems.POPCORN.get());
                                    output.accept((ItemLike) MMHItems.PUMPKIN_BREAD.get());
                                    output.accept((ItemLike) MMHItems.HALLOWEEN_DISC.get());
                                    output.accept((ItemLike) MMHItems.NOISEMAKER.get());
                                    output.accept((ItemLike) MMHItems.SUNFLOWER_OIL.get());
                                    // Being the tab icon does not put the bag in the list. This
                                    // line is what makes it appear among the items.
                                    output.accept((ItemLike) MMHItems.TRICK_OR_TREAT_BAG.get());
                                    //Costume
                                    output.accept((ItemLike) MMHItems.BRIDE_MASK.get());
                                    // Costumes come in sets of four, in head, body, legs, feet
                                    // order. Six sets give the 24 lines down to PIRATE_PLUNDERERS.
                                    // A new set should keep that order so the pieces line up in
                                    // the grid.
                                    output.accept((ItemLike) MMHItems.BRIDE_BODY.get());
                                    output.accept((ItemLike) MMHItems.BRIDE_BREECHES.get());
                                    output.accept((ItemLike) MMHItems.BRIDE_BOOTS.get());
                                    output.accept((ItemLike) MMHItems.FRANKENSTEIN_MASK.get());
                                    output.accept((ItemLike) MMHItems.FRANKENSTEIN_BODY.get());
                                    output.accept((ItemLike) MMHItems.FRANKENSTEIN_LEGGINGS.get());
                                    output.accept((ItemLike) MMHItems.FRANKENSTEIN_FEET.get());
                                    output.accept((ItemLike) MMHItems.MERMAID_MASK.get());
                                    output.accept((ItemLike) MMHItems.MERMAID_BODY.get());
                                    output.accept((ItemLike) MMHItems.MERMAID_TAIL.get());
                                    output.accept((ItemLike) MMHItems.MERMAID_FINS.get());
                                    output.accept((ItemLike) MMHItems.MERMAN_MASK.get());
                                    output.accept((ItemLike) MMHItems.MERMAN_BODY.get());
                                    output.accept((ItemLike) MMHItems.MERMAN_TAIL.get());
                                    output.accept((ItemLike) MMHItems.MERMAN_FINS.get());
                                    output.accept((ItemLike) MMHItems.MUMMY_MASK.get());
                                    output.accept((ItemLike) MMHItems.MUMMY_BODY.get());
                                    output.accept((ItemLike) MMHItems.MUMMY_LEGGINGS.get());
                                    output.accept((ItemLike) MMHItems.MUMMY_FEET.get());
                                    output.accept((ItemLike) MMHItems.PIRATE_MASK.get());
                                    output.accept((ItemLike) MMHItems.PIRATE_BODY.get());
                                    output.accept((ItemLike) MMHItems.PIRATE_PANTS.get());
                                    output.accept((ItemLike) MMHItems.PIRATE_PLUNDERERS.get());
                                    //Other Items
                                    output.accept((ItemLike) MMHItems.GUIDE_BOOK_ITEM.get());
                                    //Decoration
                                    output.accept((ItemLike) MMHBlocks.IRON_FENCE.get());
                                    // Decoration starts with the fence pair, then the four
                                    // gravestone shapes.
                                    output.accept((ItemLike) MMHBlocks.IRON_FENCE_GATE.get());
                                    output.accept((ItemLike) MMHBlocks.GRAVESTONE_PLAIN.get());
                                    output.accept((ItemLike) MMHBlocks.GRAVESTONE_TOPPED.get());
                                    output.accept((ItemLike) MMHBlocks.GRAVESTONE_CROSS.get());
                                    output.accept((ItemLike) MMHBlocks.GRAVESTONE_OBELISK.get());
                                    output.accept((ItemLike) MMHBlocks.MANTEL_DECO_BOO.get());
                                    // This gate also has no braces and covers only the
                                    // haunted-house mantel. MANTEL_DECO_BOO above is added either
                                    // way.
                                    if (ModImplementation.MERRYMAKING_LOADED)
                                        output.accept((ItemLike) MMHBlocks.MANTEL_DECO_HAUNTED_HOUSE.get());
                                    // The plain skull candle comes first, then 16 dyed ones: 17
                                    // lines in all. The colour order matches the candelabra run
                                    // below, so keep both lists in step when adding or reordering
                                    // a colour.
                                    output.accept((ItemLike) MMHBlocks.SKULL_CANDLE.get());
                                    output.accept((ItemLike) MMHBlocks.RED_SKULL_CANDLE.get());
                                    output.accept((ItemLike) MMHBlocks.ORANGE_SKULL_CANDLE.get());
                                    output.accept((ItemLike) MMHBlocks.YELLOW_SKULL_CANDLE.get());
                                    output.accept((ItemLike) MMHBlocks.LIME_SKULL_CANDLE.get());
                                    output.accept((ItemLike) MMHBlocks.GREEN_SKULL_CANDLE.get());
                                    output.accept((ItemLike) MMHBlocks.CYAN_SKULL_CANDLE.get());
                                    output.accept((ItemLike) MMHBlocks.LIGHT_BLUE_SKULL_CANDLE.get());
                                    output.accept((ItemLike) MMHBlocks.BLUE_SKULL_CANDLE.get());
                                    output.accept((ItemLike) MMHBlocks.PURPLE_SKULL_CANDLE.get());
                                    output.accept((ItemLike) MMHBlocks.MAGENTA_SKULL_CANDLE.get());
                                    output.accept((ItemLike) MMHBlocks.PINK_SKULL_CANDLE.get());
                                    output.accept((ItemLike) MMHBlocks.WHITE_SKULL_CANDLE.get());
                                    output.accept((ItemLike) MMHBlocks.LIGHT_GRAY_SKULL_CANDLE.get());
                                    output.accept((ItemLike) MMHBlocks.GRAY_SKULL_CANDLE.get());
                                    output.accept((ItemLike) MMHBlocks.BLACK_SKULL_CANDLE.get());
                                    output.accept((ItemLike) MMHBlocks.BROWN_SKULL_CANDLE.get());
                                    // CANDELABRA_CANDLES comes first, then the same 16 colours in
                                    // the same order as the skull candles.
                                    output.accept((ItemLike) MMHBlocks.CANDELABRA_CANDLES.get());
                                    output.accept((ItemLike) MMHBlocks.CANDELABRA_RED.get());
                                    output.accept((ItemLike) MMHBlocks.CANDELABRA_ORANGE.get());
                                    output.accept((ItemLike) MMHBlocks.CANDELABRA_YELLOW.get());
                                    output.accept((ItemLike) MMHBlocks.CANDELABRA_LIME.get());
                                    output.accept((ItemLike) MMHBlocks.CANDELABRA_GREEN.get());
                                    output.accept((ItemLike) MMHBlocks.CANDELABRA_CYAN.get());
                                    output.accept((ItemLike) MMHBlocks.CANDELABRA_LIGHT_BLUE.get());
                                    output.accept((ItemLike) MMHBlocks.CANDELABRA_BLUE.get());
                                    output.accept((ItemLike) MMHBlocks.CANDELABRA_PURPLE.get());
                                    output.accept((ItemLike) MMHBlocks.CANDELABRA_MAGENTA.get());
                                    output.accept((ItemLike) MMHBlocks.CANDELABRA_PINK.get());
                                    output.accept((ItemLike) MMHBlocks.CANDELABRA_WHITE.get());
                                    output.accept((ItemLike) MMHBlocks.CANDELABRA_LIGHT_GRAY.get());
                                    output.accept((ItemLike) MMHBlocks.CANDELABRA_GRAY.get());
                                    output.accept((ItemLike) MMHBlocks.CANDELABRA_BLACK.get());
                                    output.accept((ItemLike) MMHBlocks.CANDELABRA_BROWN.get());
                                    output.accept((ItemLike) MMHBlocks.COFFIN.get());
                                    output.accept((ItemLike) MMHBlocks.CRYSTAL_BALL.get());
                                    // Garlands come in four kinds: cobweb, skull, pumpkin and bat.
                                    // Each kind has five forms in a fixed order: plain, vertical
                                    // R, vertical L, corner R, corner L. That gives 4 × 5 = 20
                                    // lines down to BAT_GARLAND_VERTICAL_CORNER_L.
                                    output.accept((ItemLike) MMHBlocks.COBWEB_GARLAND.get());
                                    output.accept((ItemLike) MMHBlocks.COBWEB_GARLAND_VERTICAL_R.get());
                                    output.accept((ItemLike) MMHBlocks.COBWEB_GARLAND_VERTICAL_L.get());
                                    output.accept((ItemLike) MMHBlocks.COBWEB_GARLAND_VERTICAL_CORNER_R.get());
                                    output.accept((ItemLike) MMHBlocks.COBWEB_GARLAND_VERTICAL_CORNER_L.get());
                                    output.accept((ItemLike) MMHBlocks.SKULL_GARLAND.get());
                                    output.accept((ItemLike) MMHBlocks.SKULL_GARLAND_VERTICAL_R.get());
                                    output.accept((ItemLike) MMHBlocks.SKULL_GARLAND_VERTICAL_L.get());
                                    output.accept((ItemLike) MMHBlocks.SKULL_GARLAND_VERTICAL_CORNER_R.get());
                                    output.accept((ItemLike) MMHBlocks.SKULL_GARLAND_VERTICAL_CORNER_L.get());
                                    output.accept((ItemLike) MMHBlocks.PUMPKIN_GARLAND.get());
                                    output.accept((ItemLike) MMHBlocks.PUMPKIN_GARLAND_VERTICAL_R.get());
                                    output.accept((ItemLike) MMHBlocks.PUMPKIN_GARLAND_VERTICAL_L.get());
                                    output.accept((ItemLike) MMHBlocks.PUMPKIN_GARLAND_VERTICAL_CORNER_R.get());
                                    output.accept((ItemLike) MMHBlocks.PUMPKIN_GARLAND_VERTICAL_CORNER_L.get());
                                    output.accept((ItemLike) MMHBlocks.BAT_GARLAND.get());
                                    output.accept((ItemLike) MMHBlocks.BAT_GARLAND_VERTICAL_R.get());
                                    output.accept((ItemLike) MMHBlocks.BAT_GARLAND_VERTICAL_L.get());
                                    output.accept((ItemLike) MMHBlocks.BAT_GARLAND_VERTICAL_CORNER_R.get());
                                    output.accept((ItemLike) MMHBlocks.BAT_GARLAND_VERTICAL_CORNER_L.get());
                                    //Building Blocks
                                    output.accept((ItemLike) MMHBlocks.PINE_SAPLING.get());
                                    // The pine set follows the sapling and leaves. Logs and wood
                                    // run through four stages: plain, exposed, weathered, aged.
                                    // Each stage is listed in that order for log, wood, stripped
                                    // log and stripped wood, giving 4 × 4 = 16 lines.
                                    output.accept((ItemLike) MMHBlocks.PINE_LEAVES.get());
                                    output.accept((ItemLike) MMHBlocks.PINE_LOG.get());
                                    output.accept((ItemLike) MMHBlocks.EXPOSED_PINE_LOG.get());
                                    output.accept((ItemLike) MMHBlocks.WEATHERED_PINE_LOG.get());
                                    output.accept((ItemLike) MMHBlocks.AGED_PINE_LOG.get());
                                    output.accept((ItemLike) MMHBlocks.PINE_WOOD.get());
                                    output.accept((ItemLike) MMHBlocks.EXPOSED_PINE_WOOD.get());
                                    output.accept((ItemLike) MMHBlocks.WEATHERED_PINE_WOOD.get());
                                    output.accept((ItemLike) MMHBlocks.AGED_PINE_WOOD.get());
                                    output.accept((ItemLike) MMHBlocks.STRIPPED_PINE_LOG.get());
                                    output.accept((ItemLike) MMHBlocks.STRIPPED_EXPOSED_PINE_LOG.get());
                                    output.accept((ItemLike) MMHBlocks.STRIPPED_WEATHERED_PINE_LOG.get());
                                    output.accept((ItemLike) MMHBlocks.STRIPPED_AGED_PINE_LOG.get());
                                    output.accept((ItemLike) MMHBlocks.STRIPPED_PINE_WOOD.get());
                                    output.accept((ItemLike) MMHBlocks.STRIPPED_EXPOSED_PINE_WOOD.get());
                                    output.accept((ItemLike) MMHBlocks.STRIPPED_WEATHERED_PINE_WOOD.get());
                                    output.accept((ItemLike) MMHBlocks.STRIPPED_AGED_PINE_WOOD.get());
                                    // The preserved runs list only three stages: plain, exposed,
                                    // weathered. No aged line appears in any preserved group. Log,
                                    // wood, stripped log and stripped wood give 4 × 3 = 12 lines.
                                    output.accept((ItemLike) MMHBlocks.PRESERVED_PINE_LOG.get());
                                    output.accept((ItemLike) MMHBlocks.PRESERVED_EXPOSED_PINE_LOG.get());
                                    output.accept((ItemLike) MMHBlocks.PRESERVED_WEATHERED_PINE_LOG.get());
                                    output.accept((ItemLike) MMHBlocks.PRESERVED_PINE_WOOD.get());
                                    output.accept((ItemLike) MMHBlocks.PRESERVED_EXPOSED_PINE_WOOD.get());
                                    output.accept((ItemLike) MMHBlocks.PRESERVED_WEATHERED_PINE_WOOD.get());
                                    output.accept((ItemLike) MMHBlocks.STRIPPED_PRESERVED_PINE_LOG.get());
                                    output.accept((ItemLike) MMHBlocks.STRIPPED_PRESERVED_EXPOSED_PINE_LOG.get());
                                    output.accept((ItemLike) MMHBlocks.STRIPPED_PRESERVED_WEATHERED_PINE_LOG.get());
                                    output.accept((ItemLike) MMHBlocks.STRIPPED_PRESERVED_PINE_WOOD.get());
                                    output.accept((ItemLike) MMHBlocks.STRIPPED_PRESERVED_EXPOSED_PINE_WOOD.get());
                                    output.accept((ItemLike) MMHBlocks.STRIPPED_PRESERVED_WEATHERED_PINE_WOOD.get());
                                    // Planks list the four plain stages, then the three preserved
                                    // ones, giving seven lines.
                                    output.accept((ItemLike) MMHBlocks.PINE_PLANKS.get());
                                    output.accept((ItemLike) MMHBlocks.EXPOSED_PINE_PLANKS.get());
                                    output.accept((ItemLike) MMHBlocks.WEATHERED_PINE_PLANKS.get());
                                    output.accept((ItemLike) MMHBlocks.AGED_PINE_PLANKS.get());
                                    output.accept((ItemLike) MMHBlocks.PRESERVED_PINE_PLANKS.get());
                                    output.accept((ItemLike) MMHBlocks.PRESERVED_EXPOSED_PINE_PLANKS.get());
                                    output.accept((ItemLike) MMHBlocks.PRESERVED_WEATHERED_PINE_PLANKS.get());
                                    // From here every shape is listed in the four stages only,
                                    // with no preserved form. There are ten shapes: stairs, slab,
                                    // fence, fence gate, picket fence, picket fence gate, pressure
                                    // plate, button, door, trapdoor. That gives 10 × 4 = 40 lines,
                                    // ending at AGED_PINE_TRAPDOOR.
                                    output.accept((ItemLike) MMHBlocks.PINE_STAIRS.get());
                                    output.accept((ItemLike) MMHBlocks.EXPOSED_PINE_STAIRS.get());
                                    output.accept((ItemLike) MMHBlocks.WEATHERED_PINE_STAIRS.get());
                                    output.accept((ItemLike) MMHBlocks.AGED_PINE_STAIRS.get());
                                    output.accept((ItemLike) MMHBlocks.PINE_SLAB.get());
                                    output.accept((ItemLike) MMHBlocks.EXPOSED_PINE_SLAB.get());
                                    output.accept((ItemLike) MMHBlocks.WEATHERED_PINE_SLAB.get());
                                    output.accept((ItemLike) MMHBlocks.AGED_PINE_SLAB.get());
                                    output.accept((ItemLike) MMHBlocks.PINE_FENCE.get());
                                    output.accept((ItemLike) MMHBlocks.EXPOSED_PINE_FENCE.get());
                                    output.accept((ItemLike) MMHBlocks.WEATHERED_PINE_FENCE.get());
                                    output.accept((ItemLike) MMHBlocks.AGED_PINE_FENCE.get());
                                    output.accept((ItemLike) MMHBlocks.PINE_FENCE_GATE.get());
                                    output.accept((ItemLike) MMHBlocks.EXPOSED_PINE_FENCE_GATE.get());
                                    output.accept((ItemLike) MMHBlocks.WEATHERED_PINE_FENCE_GATE.get());
                                    output.accept((ItemLike) MMHBlocks.AGED_PINE_FENCE_GATE.get());
                                    // The picket fence and its gate are listed apart from the
                                    // plain fence pair above, each with the same four stages.
                                    output.accept((ItemLike) MMHBlocks.PINE_PICKET_FENCE.get());
                                    output.accept((ItemLike) MMHBlocks.EXPOSED_PINE_PICKET_FENCE.get());
                                    output.accept((ItemLike) MMHBlocks.WEATHERED_PINE_PICKET_FENCE.get());
                                    output.accept((ItemLike) MMHBlocks.AGED_PINE_PICKET_FENCE.get());
                                    output.accept((ItemLike) MMHBlocks.PINE_PICKET_FENCE_GATE.get());
                                    output.accept((ItemLike) MMHBlocks.EXPOSED_PINE_PICKET_FENCE_GATE.get());
                                    output.accept((ItemLike) MMHBlocks.WEATHERED_PINE_PICKET_FENCE_GATE.get());
                                    output.accept((ItemLike) MMHBlocks.AGED_PINE_PICKET_FENCE_GATE.get());
                                    output.accept((ItemLike) MMHBlocks.PINE_PRESSURE_PLATE.get());
                                    output.accept((ItemLike) MMHBlocks.EXPOSED_PINE_PRESSURE_PLATE.get());
                                    output.accept((ItemLike) MMHBlocks.WEATHERED_PINE_PRESSURE_PLATE.get());
                                    output.accept((ItemLike) MMHBlocks.AGED_PINE_PRESSURE_PLATE.get());
                                    output.accept((ItemLike) MMHBlocks.PINE_BUTTON.get());
                                    output.accept((ItemLike) MMHBlocks.EXPOSED_PINE_BUTTON.get());
                                    output.accept((ItemLike) MMHBlocks.WEATHERED_PINE_BUTTON.get());
                                    output.accept((ItemLike) MMHBlocks.AGED_PINE_BUTTON.get());
                                    // Doors and trapdoors close the list. Items added after
                                    // AGED_PINE_TRAPDOOR appear at the end of the tab.
                                    output.accept((ItemLike) MMHBlocks.PINE_DOOR.get());
                                    output.accept((ItemLike) MMHBlocks.EXPOSED_PINE_DOOR.get());
                                    output.accept((ItemLike) MMHBlocks.WEATHERED_PINE_DOOR.get());
                                    output.accept((ItemLike) MMHBlocks.AGED_PINE_DOOR.get());
                                    output.accept((ItemLike) MMHBlocks.PINE_TRAPDOOR.get());
                                    output.accept((ItemLike) MMHBlocks.EXPOSED_PINE_TRAPDOOR.get());
                                    output.accept((ItemLike) MMHBlocks.WEATHERED_PINE_TRAPDOOR.get());
                                    output.accept((ItemLike) MMHBlocks.AGED_PINE_TRAPDOOR.get());
                                }).build());

}
