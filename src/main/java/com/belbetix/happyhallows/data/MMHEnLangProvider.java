/*
 * Builds the English (en_us) language table for the happyhallows namespace during data generation.
 * The NeoForge LanguageProvider base class calls addTranslations, which records one key-to-text
 * pair per add, addItem or addBlock call, and then writes the collected pairs out as a JSON lang
 * file. Item and block entries take their keys from the registered objects' description ids. Every
 * other entry spells its key out as a raw string that must match, character for character, the
 * string the game looks up. A key may be added only once: a second add of the same key makes the
 * provider throw, and generation fails.
 */
package com.belbetix.happyhallows.data;

import com.belbetix.happyhallows.init.MMHBlocks;
import com.belbetix.happyhallows.init.MMHItems;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

/**
 * Used only in data generation; at runtime the game reads the JSON file this class writes, not the
 * class itself.
 */
public class MMHEnLangProvider extends LanguageProvider {
    public MMHEnLangProvider(PackOutput output) {
        // The first string picks the assets namespace folder and the second names the file, so
        // output lands at assets/happyhallows/lang/en_us.json under the pack output root.
        super(output, "happyhallows", "en_us");
    }

    /**
     * Called by the base class once per generation run. Only what this method records is written,
     * so any key not added here is absent from the generated file.
     */
    @Override
    protected void addTranslations() {
        // A raw key rather than a registry-derived one. Whatever builds the creative tab title
        // must use exactly "creativeTab.mmh", including the capital T, or the tab shows the bare
        // key instead of this text.
        add("creativeTab.mmh", "Mama's Happy Hallows");
        // Written by hand as the item's namespace-style prefix plus ".desc". Renaming the
        // halloween_disc item does not change this key, so the two must be kept in step by hand.
        add("item.happyhallows.halloween_disc.desc", "Halloween Music by Various Artists"); //Jukebox Song Name

        // addItem calls get() on the supplier and uses the item's description id, of the form
        // item.happyhallows.<path>, as the key. The item must therefore already be registered when
        // generation runs.
        addItem(MMHItems.GUIDE_BOOK_ITEM, "Hallowed Handbook");

        // Display names are free text and need not follow the constant names. For example,
        // NOISEMAKER below is shown as "Noise Maker", with a space the constant lacks.
        addItem(MMHItems.APPLE_CIDER, "Apple Cider");
        addItem(MMHItems.CANDY_CORN, "Candy Corn");
        addItem(MMHItems.CARAMEL, "Caramel");
        addItem(MMHItems.CARAMEL_APPLE, "Caramel Apple");
        addItem(MMHItems.CARAMEL_POPCORN, "Caramel Popcorn");
        // The disc's item name here and its song text on the hand-written .desc key are separate
        // entries, so editing one leaves the other unchanged.
        addItem(MMHItems.HALLOWEEN_DISC, "Halloween Music Disc");
        addItem(MMHItems.NOISEMAKER, "Noise Maker");
        addItem(MMHItems.POPCORN, "Popcorn");
        addItem(MMHItems.PUMPKIN_BREAD, "Pumpkin Bread");
        addItem(MMHItems.TRICK_OR_TREAT_BAG, "Trick Or Treat Bag");
        addItem(MMHItems.SUNFLOWER_OIL, "Sunflower Oil");

        // addBlock keys from the block's description id (block.happyhallows.<path>). That is why
        // this block and the APPLE_CIDER item can both read "Apple Cider" without a duplicate-key
        // failure: only keys must be unique, not values.
        addBlock(MMHBlocks.CIDER_MUG, "Apple Cider");
        addBlock(MMHBlocks.IRON_FENCE, "Iron Fence");
        addBlock(MMHBlocks.IRON_FENCE_GATE, "Iron Fence Gate");
        addBlock(MMHBlocks.GRAVESTONE_PLAIN, "Gravestone-Simple");
        addBlock(MMHBlocks.GRAVESTONE_TOPPED, "Gravestone-Decorated");
        addBlock(MMHBlocks.GRAVESTONE_CROSS, "Gravestone-Cross");
        addBlock(MMHBlocks.GRAVESTONE_OBELISK, "Gravestone-Obelisk");
        addBlock(MMHBlocks.MANTEL_DECO_BOO, "'Boo' Framed Mantel Decoration");
        addBlock(MMHBlocks.MANTEL_DECO_HAUNTED_HOUSE, "Haunted House Mantel Decoration");
        // Each garland theme (cobweb, skull, jack-o-lantern, bat) has five blocks in the same
        // order: flat, vertical right, vertical left, vertical corner right, vertical corner left.
        // The parenthesised suffix is the only part of the name that tells the five apart.
        addBlock(MMHBlocks.COBWEB_GARLAND, "Spider Web Garland");
        addBlock(MMHBlocks.COBWEB_GARLAND_VERTICAL_R, "Spider Web Garland (Vertical Right)");
        addBlock(MMHBlocks.COBWEB_GARLAND_VERTICAL_L, "Spider Web Garland (Vertical Left)");
        addBlock(MMHBlocks.COBWEB_GARLAND_VERTICAL_CORNER_R, "Spider Web Garland (Vertical Corner Right)");
        addBlock(MMHBlocks.COBWEB_GARLAND_VERTICAL_CORNER_L, "Spider Web Garland (Vertical Corner Left)");
        addBlock(MMHBlocks.SKULL_GARLAND, "Skull Garland");
        addBlock(MMHBlocks.SKULL_GARLAND_VERTICAL_R, "Skull Garland (Vertical Right)");
        addBlock(MMHBlocks.SKULL_GARLAND_VERTICAL_L, "Skull Garland (Vertical Left)");
        addBlock(MMHBlocks.SKULL_GARLAND_VERTICAL_CORNER_R, "Skull Garland (Vertical Corner Right)");
        addBlock(MMHBlocks.SKULL_GARLAND_VERTICAL_CORNER_L, "Skull Garland (Vertical Corner Left)");
        // The PUMPKIN_GARLAND constants are shown to players as "Jack-O-Lantern", so searching the
        // display text for "pumpkin" will not find these blocks.
        addBlock(MMHBlocks.PUMPKIN_GARLAND, "Jack-O-Lantern Garland");
        addBlock(MMHBlocks.PUMPKIN_GARLAND_VERTICAL_R, "Jack-O-Lantern Garland (Vertical Right)");
        addBlock(MMHBlocks.PUMPKIN_GARLAND_VERTICAL_L, "Jack-O-Lantern Garland (Vertical Left)");
        addBlock(MMHBlocks.PUMPKIN_GARLAND_VERTICAL_CORNER_R, "Jack-O-Lantern Garland (Vertical Corner Right)");
        addBlock(MMHBlocks.PUMPKIN_GARLAND_VERTICAL_CORNER_L, "Jack-O-Lantern Garland (Vertical Corner Left)");
        addBlock(MMHBlocks.BAT_GARLAND, "Bat Garland");
        addBlock(MMHBlocks.BAT_GARLAND_VERTICAL_R, "Bat Garland (Vertical Right)");
        addBlock(MMHBlocks.BAT_GARLAND_VERTICAL_L, "Bat Garland (Vertical Left)");
        addBlock(MMHBlocks.BAT_GARLAND_VERTICAL_CORNER_R, "Bat Garland (Vertical Corner Right)");
        addBlock(MMHBlocks.BAT_GARLAND_VERTICAL_CORNER_L, "Bat Garland (Vertical Corner Left)");
        addBlock(MMHBlocks.COFFIN, "Coffin");
        // The skull candles are one uncoloured block plus sixteen coloured ones, seventeen in all.
        // The colour order matches the candelabra list that follows, so a new colour is easiest to
        // check when added to both lists in the same position.
        addBlock(MMHBlocks.SKULL_CANDLE, "Skull With Candles");
        addBlock(MMHBlocks.RED_SKULL_CANDLE, "Skull With Red Candles");
        addBlock(MMHBlocks.ORANGE_SKULL_CANDLE, "Skull With Orange Candles");
        addBlock(MMHBlocks.YELLOW_SKULL_CANDLE, "Skull With Yellow Candles");
        addBlock(MMHBlocks.LIME_SKULL_CANDLE, "Skull With Lime Candles");
        addBlock(MMHBlocks.GREEN_SKULL_CANDLE, "Skull With Green Candles");
        addBlock(MMHBlocks.CYAN_SKULL_CANDLE, "Skull With Cyan Candles");
        addBlock(MMHBlocks.LIGHT_BLUE_SKULL_CANDLE, "Skull With Light Blue Candles");
        addBlock(MMHBlocks.BLUE_SKULL_CANDLE, "Skull With Blue Candles");
        addBlock(MMHBlocks.PURPLE_SKULL_CANDLE, "Skull With Purple Candles");
        addBlock(MMHBlocks.MAGENTA_SKULL_CANDLE, "Skull With Magenta Candles");
        addBlock(MMHBlocks.PINK_SKULL_CANDLE, "Skull With Pink Candles");
        addBlock(MMHBlocks.WHITE_SKULL_CANDLE, "Skull With White Candles");
        addBlock(MMHBlocks.LIGHT_GRAY_SKULL_CANDLE, "Skull With Light Gray Candles");
        addBlock(MMHBlocks.GRAY_SKULL_CANDLE, "Skull With Gray Candles");
        addBlock(MMHBlocks.BLACK_SKULL_CANDLE, "Skull With Black Candles");
        addBlock(MMHBlocks.BROWN_SKULL_CANDLE, "Skull With Brown Candles");
        // CANDELABRA_CANDLES is the uncoloured candelabra. The other sixteen candelabra constants
        // drop the word CANDLES and carry only the colour, although their display text still says
        // "Candles".
        addBlock(MMHBlocks.CANDELABRA_CANDLES, "Candelabra with Candles");
        addBlock(MMHBlocks.CANDELABRA_RED, "Candelabra with Red Candles");
        addBlock(MMHBlocks.CANDELABRA_ORANGE, "Candelabra with Orange Candles");
        addBlock(MMHBlocks.CANDELABRA_YELLOW, "Candelabra with Yellow Candles");
        addBlock(MMHBlocks.CANDELABRA_LIME, "Candelabra with Lime Candles");
        addBlock(MMHBlocks.CANDELABRA_GREEN, "Candelabra with Green Candles");
        addBlock(MMHBlocks.CANDELABRA_CYAN, "Candelabra with Cyan Candles");
        addBlock(MMHBlocks.CANDELABRA_LIGHT_BLUE, "Candelabra with Light Blue Candles");
        addBlock(MMHBlocks.CANDELABRA_BLUE, "Candelabra with Blue Candles");
        addBlock(MMHBlocks.CANDELABRA_PURPLE, "Candelabra with Purple Candles");
        addBlock(MMHBlocks.CANDELABRA_MAGENTA, "Candelabra with Magenta Candles");
        addBlock(MMHBlocks.CANDELABRA_PINK, "Candelabra with Pink Candles");
        addBlock(MMHBlocks.CANDELABRA_WHITE, "Candelabra with White Candles");
        addBlock(MMHBlocks.CANDELABRA_LIGHT_GRAY, "Candelabra with Light Gray Candles");
        addBlock(MMHBlocks.CANDELABRA_GRAY, "Candelabra with Gray Candles");
        addBlock(MMHBlocks.CANDELABRA_BLACK, "Candelabra with Black Candles");
        addBlock(MMHBlocks.CANDELABRA_BROWN, "Candelabra with Brown Candles");
        addBlock(MMHBlocks.CRYSTAL_BALL, "Crystal Ball");

        //Pine Blocks
        addBlock(MMHBlocks.PINE_LEAVES, "Pine Leaves");
        // Pine names are built from stage words placed before "Pine": none, Exposed, Weathered or
        // Aged, optionally led by Stripped and/or Preserved. For example,
        // STRIPPED_PRESERVED_EXPOSED_PINE_LOG becomes "Stripped Preserved Exposed Pine Log", with
        // Stripped before Preserved before the stage.
        addBlock(MMHBlocks.PINE_SAPLING, "Pine Sapling");
        addBlock(MMHBlocks.PINE_LOG, "Pine Log");
        addBlock(MMHBlocks.EXPOSED_PINE_LOG, "Exposed Pine Log");
        addBlock(MMHBlocks.WEATHERED_PINE_LOG, "Weathered Pine Log");
        addBlock(MMHBlocks.AGED_PINE_LOG, "Aged Pine Log");
        addBlock(MMHBlocks.PINE_WOOD, "Pine Wood");
        addBlock(MMHBlocks.EXPOSED_PINE_WOOD, "Exposed Pine Wood");
        addBlock(MMHBlocks.WEATHERED_PINE_WOOD, "Weathered Pine Wood");
        addBlock(MMHBlocks.AGED_PINE_WOOD, "Aged Pine Wood");
        // Stripped variants are separate registered blocks with their own description ids. Each
        // one needs its own line here, or it shows its raw key in game.
        addBlock(MMHBlocks.STRIPPED_PINE_LOG, "Stripped Pine Log");
        addBlock(MMHBlocks.STRIPPED_EXPOSED_PINE_LOG, "Stripped Exposed Pine Log");
        addBlock(MMHBlocks.STRIPPED_WEATHERED_PINE_LOG, "Stripped Weathered Pine Log");
        addBlock(MMHBlocks.STRIPPED_AGED_PINE_LOG, "Stripped Aged Pine Log");
        addBlock(MMHBlocks.STRIPPED_PINE_WOOD, "Stripped Pine Wood");
        addBlock(MMHBlocks.STRIPPED_EXPOSED_PINE_WOOD, "Stripped Exposed Pine Wood");
        addBlock(MMHBlocks.STRIPPED_WEATHERED_PINE_WOOD, "Stripped Weathered Pine Wood");
        addBlock(MMHBlocks.STRIPPED_AGED_PINE_WOOD, "Stripped Aged Pine Wood");
        // Preserved variants are likewise distinct blocks, each keyed by its own description id.
        // They must be listed one by one, since nothing here derives one entry from another.
        addBlock(MMHBlocks.PRESERVED_PINE_LOG, "Preserved Pine Log");
        addBlock(MMHBlocks.PRESERVED_EXPOSED_PINE_LOG, "Preserved Exposed Pine Log");
        addBlock(MMHBlocks.PRESERVED_WEATHERED_PINE_LOG, "Preserved Weathered Pine Log");
        addBlock(MMHBlocks.PRESERVED_PINE_WOOD, "Preserved Pine Wood");
        addBlock(MMHBlocks.PRESERVED_EXPOSED_PINE_WOOD, "Preserved Exposed Pine Wood");
        addBlock(MMHBlocks.PRESERVED_WEATHERED_PINE_WOOD, "Preserved Weathered Pine Wood");
        addBlock(MMHBlocks.STRIPPED_PRESERVED_PINE_LOG, "Stripped Preserved Pine Log");
        addBlock(MMHBlocks.STRIPPED_PRESERVED_EXPOSED_PINE_LOG, "Stripped Preserved Exposed Pine Log");
        addBlock(MMHBlocks.STRIPPED_PRESERVED_WEATHERED_PINE_LOG, "Stripped Preserved Weathered Pine Log");
        addBlock(MMHBlocks.STRIPPED_PRESERVED_PINE_WOOD, "Stripped Preserved Pine Wood");
        addBlock(MMHBlocks.STRIPPED_PRESERVED_EXPOSED_PINE_WOOD, "Stripped Preserved Exposed Pine Wood");
        addBlock(MMHBlocks.STRIPPED_PRESERVED_WEATHERED_PINE_WOOD, "Stripped Preserved Weathered Pine Wood");
        // Planks carry the four stage names plus three Preserved ones. Every shape that follows,
        // from stairs through trapdoors, is listed in the four stage names only.
        addBlock(MMHBlocks.PINE_PLANKS, "Pine Planks");
        addBlock(MMHBlocks.EXPOSED_PINE_PLANKS, "Exposed Pine Planks");
        addBlock(MMHBlocks.WEATHERED_PINE_PLANKS, "Weathered Pine Planks");
        addBlock(MMHBlocks.AGED_PINE_PLANKS, "Aged Pine Planks");
        addBlock(MMHBlocks.PRESERVED_PINE_PLANKS, "Preserved Pine Planks");
        addBlock(MMHBlocks.PRESERVED_EXPOSED_PINE_PLANKS, "Preserved Exposed Pine Planks");
        addBlock(MMHBlocks.PRESERVED_WEATHERED_PINE_PLANKS, "Preserved Weathered Pine Planks");
        addBlock(MMHBlocks.PINE_STAIRS, "Pine Stairs");
        addBlock(MMHBlocks.EXPOSED_PINE_STAIRS, "Exposed Pine Stairs");
        addBlock(MMHBlocks.WEATHERED_PINE_STAIRS, "Weathered Pine Stairs");
        addBlock(MMHBlocks.AGED_PINE_STAIRS, "Aged Pine Stairs");
        addBlock(MMHBlocks.PINE_SLAB, "Pine Slab");
        addBlock(MMHBlocks.EXPOSED_PINE_SLAB, "Exposed Pine Slab");
        addBlock(MMHBlocks.WEATHERED_PINE_SLAB, "Weathered Pine Slab");
        addBlock(MMHBlocks.AGED_PINE_SLAB, "Aged Pine Slab");
        addBlock(MMHBlocks.PINE_FENCE, "Pine Fence");
        addBlock(MMHBlocks.EXPOSED_PINE_FENCE, "Exposed Pine Fence");
        addBlock(MMHBlocks.WEATHERED_PINE_FENCE, "Weathered Pine Fence");
        addBlock(MMHBlocks.AGED_PINE_FENCE, "Aged Pine Fence");
        addBlock(MMHBlocks.PINE_FENCE_GATE, "Pine Fence Gate");
        addBlock(MMHBlocks.EXPOSED_PINE_FENCE_GATE, "Exposed Pine Fence Gate");
        addBlock(MMHBlocks.WEATHERED_PINE_FENCE_GATE, "Weathered Pine Fence Gate");
        addBlock(MMHBlocks.AGED_PINE_FENCE_GATE, "Aged Pine Fence Gate");
        // Picket fences and their gates are separate blocks from the plain fences and gates above.
        // Each has its own four staged entries.
        addBlock(MMHBlocks.PINE_PICKET_FENCE, "Pine Picket Fence");
        addBlock(MMHBlocks.EXPOSED_PINE_PICKET_FENCE, "Exposed Pine Picket Fence");
        addBlock(MMHBlocks.WEATHERED_PINE_PICKET_FENCE, "Weathered Pine Picket Fence");
        addBlock(MMHBlocks.AGED_PINE_PICKET_FENCE, "Aged Pine Picket Fence");
        addBlock(MMHBlocks.PINE_PICKET_FENCE_GATE, "Pine Picket Fence Gate");
        addBlock(MMHBlocks.EXPOSED_PINE_PICKET_FENCE_GATE, "Exposed Pine Picket Fence Gate");
        addBlock(MMHBlocks.WEATHERED_PINE_PICKET_FENCE_GATE, "Weathered Pine Picket Fence Gate");
        addBlock(MMHBlocks.AGED_PINE_PICKET_FENCE_GATE, "Aged Pine Picket Fence Gate");
        addBlock(MMHBlocks.PINE_PRESSURE_PLATE, "Pine Pressure Plate");
        addBlock(MMHBlocks.EXPOSED_PINE_PRESSURE_PLATE, "Exposed Pine Pressure Plate");
        addBlock(MMHBlocks.WEATHERED_PINE_PRESSURE_PLATE, "Weathered Pine Pressure Plate");
        addBlock(MMHBlocks.AGED_PINE_PRESSURE_PLATE, "Aged Pine Pressure Plate");
        addBlock(MMHBlocks.PINE_BUTTON, "Pine Button");
        addBlock(MMHBlocks.EXPOSED_PINE_BUTTON, "Exposed Pine Button");
        addBlock(MMHBlocks.WEATHERED_PINE_BUTTON, "Weathered Pine Button");
        addBlock(MMHBlocks.AGED_PINE_BUTTON, "Aged Pine Button");
        addBlock(MMHBlocks.PINE_DOOR, "Pine Door");
        addBlock(MMHBlocks.EXPOSED_PINE_DOOR, "Exposed Pine Door");
        addBlock(MMHBlocks.WEATHERED_PINE_DOOR, "Weathered Pine Door");
        addBlock(MMHBlocks.AGED_PINE_DOOR, "Aged Pine Door");
        addBlock(MMHBlocks.PINE_TRAPDOOR, "Pine Trapdoor");
        addBlock(MMHBlocks.EXPOSED_PINE_TRAPDOOR, "Exposed Pine Trapdoor");
        addBlock(MMHBlocks.WEATHERED_PINE_TRAPDOOR, "Weathered Pine Trapdoor");
        addBlock(MMHBlocks.AGED_PINE_TRAPDOOR, "Aged Pine Trapdoor");

        // The costume pieces are grouped by piece rather than by costume: six masks, six bodies,
        // six leg pieces, then six foot pieces. Each group follows the order bride, frankenstein,
        // mermaid, merman, mummy, pirate.
        addItem(MMHItems.BRIDE_MASK, "Bride Mask");
        addItem(MMHItems.FRANKENSTEIN_MASK, "Frankenstein Mask");
        addItem(MMHItems.MERMAID_MASK, "Mermaid Mask");
        addItem(MMHItems.MERMAN_MASK, "Merman Mask");
        addItem(MMHItems.MUMMY_MASK, "Mummy Mask");
        addItem(MMHItems.PIRATE_MASK, "Pirate Mask");
        addItem(MMHItems.BRIDE_BODY, "Bride Body");
        addItem(MMHItems.FRANKENSTEIN_BODY, "Frankenstein Body");
        addItem(MMHItems.MERMAID_BODY, "Mermaid Body");
        addItem(MMHItems.MERMAN_BODY, "Merman Body");
        addItem(MMHItems.MUMMY_BODY, "Mummy Body");
        addItem(MMHItems.PIRATE_BODY, "Pirate Body");
        // The third and fourth groups use costume-specific words (Breeches, Leggings, Fins, Pants;
        // Boots, Feet, Tail, Plunderers). The group position, not the word, tells which piece an
        // entry is.
        addItem(MMHItems.BRIDE_BREECHES, "Bride Breeches");
        addItem(MMHItems.FRANKENSTEIN_LEGGINGS, "Frankenstein Leggings");
        addItem(MMHItems.MERMAID_FINS, "Mermaid Fins");
        addItem(MMHItems.MERMAN_FINS, "Merman Fins");
        addItem(MMHItems.MUMMY_LEGGINGS, "Mummy Leggings");
        addItem(MMHItems.PIRATE_PANTS, "Pirate Pants");
        addItem(MMHItems.BRIDE_BOOTS, "Bride Boots");
        addItem(MMHItems.FRANKENSTEIN_FEET, "Frankenstein Feet");
        addItem(MMHItems.MERMAID_TAIL, "Mermaid Tail");
        addItem(MMHItems.MERMAN_TAIL, "Merman Tail");
        addItem(MMHItems.MUMMY_FEET, "Mummy Feet");
        addItem(MMHItems.PIRATE_PLUNDERERS, "Pirate Plunderers");

        // Advancement keys are raw strings of the form advancement.happyhallows.<id>.title and
        // .description. Each id listed here has both halves, and the advancement definitions must
        // name these exact keys for the text to appear.
        add("advancement.happyhallows.root.title", "HappyHallows");
        add("advancement.happyhallows.root.description", "HappyHallows offers many ways to celebrate the Spooky Season");
        add("advancement.happyhallows.frightful_fashion.title", "Frightfully Fashionable");
        add("advancement.happyhallows.frightful_fashion.description", "Collect all the Halloween Costumes");
        add("advancement.happyhallows.dead_people.title", "I See Dead People");
        add("advancement.happyhallows.dead_people.description", "Replace a Gravestone, which you are 99% sure is not haunted");
        add("advancement.happyhallows.grave.title", "Grave Robber");
        add("advancement.happyhallows.grave.description", "Snag 1 of every type of Gravestone. Let's be honest, they aren't really using them");
        add("advancement.happyhallows.eat.title", "Give Me Something Good To Eat");
        add("advancement.happyhallows.eat.description", "Sample all of the Halloween Treats");
        add("advancement.happyhallows.bag.title", "Trick or Treat!");
        add("advancement.happyhallows.bag.description", "Collect a Trick-Or-Treat Bag from a Costumed Monster");
        // The noise and bag texts describe the same chain of events from two ends: the bag comes
        // from a costumed monster, and the noisemaker comes out of the bag.
        add("advancement.happyhallows.noise.title", "Make Some Noise!");
        add("advancement.happyhallows.noise.description", "Find a Noisemaker inside a Trick-Or-Treat Bag");
        add("advancement.happyhallows.oil.title", "Oil Protect You!");
        // The oil description is the only text here that ties Sunflower Oil to the Preserved pine
        // blocks listed above.
        add("advancement.happyhallows.oil.description", "Apply Sunflower Oil to preserve a Weathering Pine Block");
        add("advancement.happyhallows.gate.title", "Squeaks and Creaks");
        add("advancement.happyhallows.gate.description", "Walk through an Iron Fence Gate");
        add("advancement.happyhallows.spooky_tunes.title", "Spooky Tunes");
        add("advancement.happyhallows.spooky_tunes.description", "Play the Halloween Music Disc");
        add("advancement.happyhallows.picket.title", "Rickety Picket");
        add("advancement.happyhallows.picket.description", "Craft an Aged Pine Picket Fence");
        add("advancement.happyhallows.sleep_like_the_dead.title", "Sleep Like The Dead");
        add("advancement.happyhallows.sleep_like_the_dead.description", "Sleep in a Coffin...preferably, an unused one");
        // The costume advancements sit one segment deeper, under costumes.<name>, so their keys
        // carry an extra path part compared with the others.
        add("advancement.happyhallows.costumes.bride.title", "Bride Costume");
        add("advancement.happyhallows.costumes.bride.description", "Find all the pieces to the Bride Costume");
        add("advancement.happyhallows.costumes.frankenstein.title", "Frankenstein Costume");
        add("advancement.happyhallows.costumes.frankenstein.description", "Find all the pieces to the Frankenstein Costume");
        add("advancement.happyhallows.costumes.mermaid.title", "Mermaid Costume");
        add("advancement.happyhallows.costumes.mermaid.description", "Find all the pieces to the Mermaid Costume");
        add("advancement.happyhallows.costumes.merman.title", "Merman Costume");
        add("advancement.happyhallows.costumes.merman.description", "Find all the pieces to the Merman Costume");
        add("advancement.happyhallows.costumes.mummy.title", "Mummy Costume");
        add("advancement.happyhallows.costumes.mummy.description", "Find all the pieces to the Mummy Costume");
        add("advancement.happyhallows.costumes.pirate.title", "Pirate Costume");
        add("advancement.happyhallows.costumes.pirate.description", "Find all the pieces to the Pirate Costume");
        // The all id is one more title and description pair. Like the rest, its keys must match
        // the advancement that uses them.
        add("advancement.happyhallows.all.title", "Halloween Advancements");
        add("advancement.happyhallows.all.description", "Complete all HappyHallows Advancements for a nice reward");
        add("advancement.happyhallows.manifest_ghost.title", "You've Got a Friend In Me");
        add("advancement.happyhallows.manifest_ghost.description", "Manifest a Ghost, and gain a companion.");

        // The \n escapes put real newline characters into the value. They are written escaped into
        // the JSON and come back as newlines when the string is read, splitting the text into
        // three instructions.
        add("tooltip.happyhallows.coffin_instructions", "Requires an empty hand to use.\nShift-Right-Click to open/close lid.\nRight-Click to sleep.");

        //Guide Book
        add("happyhallows.guide_book.chapters.introduction", "Introduction");
        // Chapter titles use keys of the form happyhallows.guide_book.chapters.<chapter>. Ids such
        // as crystal_ball_spoilers must match the ids the handbook looks up exactly.
        add("happyhallows.guide_book.chapters.blocks", "Building Blocks");
        add("happyhallows.guide_book.chapters.coffin", "Coffin");
        add("happyhallows.guide_book.chapters.crystal_ball", "Crystal Ball");
        add("happyhallows.guide_book.chapters.deco", "Decorative Lighting");
        add("happyhallows.guide_book.chapters.fences", "Fences");
        add("happyhallows.guide_book.chapters.food", "Fall Sweets and Treats");
        add("happyhallows.guide_book.chapters.graves", "Gravestones");
        add("happyhallows.guide_book.chapters.items", "Fun Items");
        add("happyhallows.guide_book.chapters.mantel_deco", "Mantel Decorations");
        add("happyhallows.guide_book.chapters.mobs", "Halloween, Mobs, and You");
        add("happyhallows.guide_book.chapters.ghost", "New Content: Ghosts");
        add("happyhallows.guide_book.chapters.crystal_ball_spoilers", "Crystal Ball Spoilers");
        add("happyhallows.guide_book.chapters.author", "Author's note");

        // Caption keys extend a chapter key with a caption name, e.g.
        // chapters.food.popcorn_caption. Moving a caption to another chapter segment changes its
        // key.
        add("happyhallows.guide_book.chapters.mobs.mobs_caption", "Mobs in Costumes");
        add("happyhallows.guide_book.chapters.mobs.costumes_caption", "Costume Armors");
        add("happyhallows.guide_book.chapters.crystal_ball.crystal_ball_caption", "Crystal Ball");
        add("happyhallows.guide_book.chapters.blocks.iron_fence_caption", "Wrought Iron Fence");
        add("happyhallows.guide_book.chapters.blocks.craft_iron_fence_caption", "Craft Wrought Iron Fence");
        add("happyhallows.guide_book.chapters.blocks.craft_iron_gate_caption", "Craft Wrought Iron Gate");
        add("happyhallows.guide_book.chapters.blocks.picket_fence_caption", "Picket Fence");
        add("happyhallows.guide_book.chapters.blocks.craft_picket_fence_caption", "Craft Picket Fence");
        add("happyhallows.guide_book.chapters.blocks.craft_picket_gate_caption", "Craft Picket Fence Gate");
        add("happyhallows.guide_book.chapters.coffin.coffin_caption", "Coffin");
        add("happyhallows.guide_book.chapters.coffin.craft_coffin_caption", "Craft Coffin");
        add("happyhallows.guide_book.chapters.graves.graves_caption", "Gravestones");
        add("happyhallows.guide_book.chapters.deco.skull_candle_caption", "Skull Candle");
        add("happyhallows.guide_book.chapters.deco.candelabra_caption", "Candelabra");
        add("happyhallows.guide_book.chapters.deco.craft_skull_candle_caption", "Craft Skull Candle");
        add("happyhallows.guide_book.chapters.deco.craft_candelabra_caption", "Craft Candelabra");
        add("happyhallows.guide_book.chapters.food.yums_caption", "Fall Goodies");
        add("happyhallows.guide_book.chapters.food.popcorn_caption", "Cooking Popcorn");
        add("happyhallows.guide_book.chapters.food.caramel_caption", "Bottle of Caramel");
        add("happyhallows.guide_book.chapters.food.craft_caramel_caption", "Craft Caramel");
        add("happyhallows.guide_book.chapters.food.craft_caramel_apple_caption", "Craft Caramel Apple");
        add("happyhallows.guide_book.chapters.food.craft_caramel_popcorn_caption", "Craft Caramel Popcorn");
        add("happyhallows.guide_book.chapters.food.craft_candy_corn_caption", "Craft Candy Corn");
        add("happyhallows.guide_book.chapters.food.craft_pumpkin_bread_caption", "Craft Pumpkin Bread");
        add("happyhallows.guide_book.chapters.food.craft_cider_caption", "Craft Apple Cider");
        add("happyhallows.guide_book.chapters.items.bag_caption", "Trick-or-Treat Bag");
        add("happyhallows.guide_book.chapters.items.mob_bag_caption", "Mob with Trick-or-Treat Bag");
        add("happyhallows.guide_book.chapters.items.noisemaker_caption", "Noisemaker");
        add("happyhallows.guide_book.chapters.items.disc_caption", "Halloween Music Disc");
        add("happyhallows.guide_book.chapters.blocks.pine_caption", "Pine Wood Building Blocks");
        add("happyhallows.guide_book.chapters.blocks.pine_log_caption", "Aging Pine Logs");
        add("happyhallows.guide_book.chapters.items.craft_sunflower_oil_caption", "Craft Sunflower Oil");
        add("happyhallows.guide_book.chapters.mantel_deco.deco_caption", "Mantel Decorations");
        add("happyhallows.guide_book.chapters.mantel_deco.craft_haunted_house_caption", "Craft Haunted House");
        add("happyhallows.guide_book.chapters.mantel_deco.craft_boo_frame_caption", "Craft Boo Frame");
        add("happyhallows.guide_book.chapters.mantel_deco.garlands_caption", "Halloween Garlands");
        add("happyhallows.guide_book.chapters.mantel_deco.craft_web_garland_caption", "Craft Cobweb Garland");
        add("happyhallows.guide_book.chapters.mantel_deco.craft_pumpkin_garland_caption", "Jack-O-Lantern Garland");
        add("happyhallows.guide_book.chapters.mantel_deco.craft_bat_garland_caption", "Craft Bat Garland");
        add("happyhallows.guide_book.chapters.mantel_deco.craft_skull_garland_caption", "Craft Skull Garland");
        // The four garland shape captions (v_l, v_r, v_c_l, v_c_r) name only the shape, with no
        // theme in the key or the text.
        add("happyhallows.guide_book.chapters.mantel_deco.craft_v_c_l_garland_caption", "Vertical Corner (Left)");
        add("happyhallows.guide_book.chapters.mantel_deco.craft_v_c_r_garland_caption", "Vertical Corner (Right)");
        add("happyhallows.guide_book.chapters.mantel_deco.craft_v_l_garland_caption", "Vertical (Left)");
        add("happyhallows.guide_book.chapters.mantel_deco.craft_v_r_garland_caption", "Vertical (Right)");

        // The book title repeats the handbook item's name on a separate key. Renaming the book
        // everywhere means editing both entries.
        add("happyhallows.guide_book.title", "Hallowed Handbook");
        // Texts for the handbook's failure states. The key suffixes separate whole-book cases
        // (page_title, message, book_empty) from per-chapter ones (the chapter_ keys) and per-page
        // ones (no_content, no_elements_on_page).
        add("happyhallows.guide_book.error.title", "Error");
        add("happyhallows.guide_book.error.page_title", "The Book Could Not Be Read");
        add("happyhallows.guide_book.error.message", "The guide book failed to load.");
        add("happyhallows.guide_book.error.chapter_title", "Chapter Unavailable");
        // The three chapter_ errors tell apart a chapter file that loads but holds no pages, one
        // that cannot be parsed, and one that cannot be loaded at all.
        add("happyhallows.guide_book.error.chapter_content_empty", "This chapter has no pages.");
        add("happyhallows.guide_book.error.chapter_parse_failed", "This chapter's file could not be parsed.");
        add("happyhallows.guide_book.error.chapter_load_failed", "This chapter's file could not be loaded.");
        add("happyhallows.guide_book.error.book_empty", "The book has no chapters.");
        add("happyhallows.guide_book.error.no_content", "Nothing on this page.");
        add("happyhallows.guide_book.error.no_elements_on_page", "This page has no content.");

        //Configuration
        add("happyhallows.configuration.mobs_wear_costumes", "Mobs Wear Costumes");
        // Labels for configuration options, one key per option. The part after
        // happyhallows.configuration. must match the option's translation key exactly, or the raw
        // key is shown wherever the label appears.
        add("happyhallows.configuration.mobs_drop_costumes", "Mobs Drop Costumes");
        add("happyhallows.configuration.mobs_drop_bags", "Mobs Drop Bags");
        add("happyhallows.configuration.ghost_spawn", "Ghost Can Spawn");
        add("happyhallows.configuration.boss_mode", "Boss Mode");
        // Like every entry above, this label is only written to the lang file. Adding an option
        // elsewhere without a matching line here leaves that option labelled by its raw key.
        add("happyhallows.configuration.crystal_ball_can_summon", "Crystal Ball Can Summon");
    }
}
