// Plain stand-in of the host (Minecraft 1.21.1): the vanilla items the mod names, registered as minecraft:<id> when this class loads.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.food.Foods;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item APPLE = register("apple", new Item(new Item.Properties().food(Foods.APPLE)));
    public static final Item BLACK_CARPET = registerBlock(Blocks.BLACK_CARPET);
    public static final Item BLACK_DYE = register("black_dye");
    public static final Item BONE = register("bone");
    public static final Item BOW = register("bow", new Item(new Item.Properties().stacksTo(1)));
    public static final Item CANDLE = registerBlock(Blocks.CANDLE);
    public static final Item CLAY_BALL = register("clay_ball");
    public static final Item COAL = register("coal");
    public static final Item COBWEB = registerBlock(Blocks.COBWEB);
    /**
     * No food properties here, though the game's cookie is food.
     */
    public static final Item COOKIE = register("cookie");
    public static final Item CROSSBOW = register("crossbow", new Item(new Item.Properties().stacksTo(1)));
    public static final Item DANDELION = registerBlock(Blocks.DANDELION);
    public static final Item EGG = register("egg", new Item(new Item.Properties().stacksTo(16)));
    public static final Item ENCHANTED_BOOK = register("enchanted_book", new EnchantedBookItem(new Item.Properties().stacksTo(1)));
    /**
     * No food properties here, though the game's enchanted golden apple is food.
     */
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple");
    public static final Item FLINT_AND_STEEL = register("flint_and_steel", new Item(new Item.Properties().stacksTo(1)));
    public static final Item GLASS_BOTTLE = register("glass_bottle");
    public static final Item GLOWSTONE_DUST = register("glowstone_dust");
    /**
     * No food properties here, though the game's golden carrot is food.
     */
    public static final Item GOLDEN_CARROT = register("golden_carrot");
    public static final Item GOLD_INGOT = register("gold_ingot");
    /**
     * Only the stack size is set, while the game's honey bottle is also drunk and leaves a glass
     * bottle.
     */
    public static final Item HONEY_BOTTLE = register("honey_bottle", new Item(new Item.Properties().stacksTo(16)));
    public static final Item IRON_AXE = register("iron_axe", new Item(new Item.Properties().stacksTo(1)));
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item IRON_NUGGET = register("iron_nugget");
    public static final Item IRON_SWORD = register("iron_sword", new Item(new Item.Properties().stacksTo(1)));
    public static final Item JACK_O_LANTERN = registerBlock(Blocks.JACK_O_LANTERN);
    public static final Item LIGHT_GRAY_DYE = register("light_gray_dye");
    /**
     * A plain item here, so it is not drunk as the game's milk bucket is.
     */
    public static final Item MILK_BUCKET = register("milk_bucket", new Item(new Item.Properties().stacksTo(1)));
    public static final Item OMINOUS_BOTTLE = register("ominous_bottle");
    public static final Item ORANGE_DYE = register("orange_dye");
    public static final Item PAPER = register("paper");
    public static final Item PUMPKIN = registerBlock(Blocks.PUMPKIN);
    public static final Item REDSTONE = register("redstone");
    public static final Item RED_WOOL = registerBlock(Blocks.RED_WOOL);
    /**
     * No food properties here, though the game's rotten flesh is food.
     */
    public static final Item ROTTEN_FLESH = register("rotten_flesh");
    public static final Item SKELETON_SKULL = registerBlock(Blocks.SKELETON_SKULL);
    public static final Item STICK = register("stick");
    public static final Item STONE_PRESSURE_PLATE = registerBlock(Blocks.STONE_PRESSURE_PLATE);
    public static final Item STONE_SWORD = register("stone_sword", new Item(new Item.Properties().stacksTo(1)));
    public static final Item STRING = register("string");
    public static final Item SUGAR = register("sugar");
    public static final Item SUNFLOWER = registerBlock(Blocks.SUNFLOWER);
    public static final Item TOTEM_OF_UNDYING = register("totem_of_undying", new Item(new Item.Properties().stacksTo(1)));
    public static final Item WHEAT = register("wheat");
    public static final Item WHITE_DYE = register("white_dye");
    public static final Item WITHER_SKELETON_SKULL = registerBlock(Blocks.WITHER_SKELETON_SKULL);
    public static final Item WRITABLE_BOOK = register("writable_book", new Item(new Item.Properties().stacksTo(1)));
    public static final Item YELLOW_DYE = register("yellow_dye");
    public static final Item ZOMBIE_HEAD = registerBlock(Blocks.ZOMBIE_HEAD);

    static {
        // The 16 coloured candles, which the mod looks up by id.
        for (DyeColor color : DyeColor.values()) {
            registerBlock(BuiltInRegistries.BLOCK.get(ResourceLocation.withDefaultNamespace(color.getName() + "_candle")));
        }
        // The vanilla item tags the mod reads at run time, with the entries named here.
        BuiltInRegistries.ITEM.bindTag(ItemTags.TALL_FLOWERS, List.<Holder<Item>>of(SUNFLOWER.builtInRegistryHolder()));
        // These two tags hold only the entries named here, while the game's flower tags list many
        // more items.
        BuiltInRegistries.ITEM.bindTag(ItemTags.FLOWERS, List.<Holder<Item>>of(DANDELION.builtInRegistryHolder(), SUNFLOWER.builtInRegistryHolder()));
    }

    private static Item register(String id) {
        return register(id, new Item(new Item.Properties()));
    }

    private static Item register(String id, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, id, item);
    }

    private static Item registerBlock(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
    }
}
