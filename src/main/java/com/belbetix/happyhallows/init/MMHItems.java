/*
 * Declares the mod's items as deferred holders in one register under the happyhallows namespace:
 * foods, a music disc, custom item classes, six four-piece armor costumes and a spawn egg. Each
 * factory lambda runs only after ITEMS has been attached to the mod event bus and the item
 * registry event fires, so get() on these holders works only after that. Factories that need other
 * registered objects, the cider mug block and the ghost entity type, call get() inside the lambda
 * so the lookup waits until registration time.
 */
package com.belbetix.happyhallows.init;

import com.belbetix.happyhallows.item.CaramelItem;
import com.belbetix.happyhallows.item.DrinkItem;
import com.belbetix.happyhallows.item.GuideBookItem;
import com.belbetix.happyhallows.item.HalloweenTreatBagItem;
import com.belbetix.happyhallows.item.NoisemakerItem;
import com.belbetix.happyhallows.item.SunflowerOilItem;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MMHItems {
    /**
     * Registers straight into the vanilla item registry at call time instead of through ITEMS, and
     * withDefaultNamespace puts the id under the minecraft namespace, so registerItem("foo", item)
     * yields minecraft:foo rather than happyhallows:foo.
     */
    public static Item registerItem(String name, Item item){
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
    }
    /**
     * Must stay above every DeferredItem field, because static fields initialize in textual order
     * and a holder declared earlier would call register on a still-null ITEMS and break class
     * loading. The string is the namespace of every id below.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("happyhallows");


    /**
     * Each registry name becomes the item's saved id, here happyhallows:hh_guide_book_item, so
     * renaming one leaves existing stacks in worlds pointing at an unknown item.
     */
    public static final DeferredItem<Item> GUIDE_BOOK_ITEM = ITEMS.register("hh_guide_book_item", () -> new GuideBookItem(new Item.Properties()));

    /**
     * jukeboxPlayable stores only the song key from ModSounds, so the disc plays only if a jukebox
     * song with that id exists; stacksTo(1) keeps it unstackable like vanilla discs.
     */
    public static final DeferredItem<Item> HALLOWEEN_DISC = ITEMS.register("halloween_disc", () -> new Item(new Item.Properties().jukeboxPlayable(ModSounds.HALLOWEEN_DISC_KEY).stacksTo(1)));

    public static final DeferredItem<Item> TRICK_OR_TREAT_BAG = ITEMS.register("trick_or_treat_bag", () -> new HalloweenTreatBagItem(new Item.Properties().stacksTo(1)));

    public static final DeferredItem<Item> NOISEMAKER = ITEMS.register("noisemaker", () -> new NoisemakerItem(new Item.Properties()));

    public static final DeferredItem<Item> CARAMEL = ITEMS.register("caramel", () -> new CaramelItem(new Item.Properties()));

    /**
     * These five foods share the vanilla apple's FoodProperties and restore exactly what an apple
     * does; giving one its own values needs a separate builder, as the cider has.
     */
    public static final DeferredItem<Item> CARAMEL_APPLE = ITEMS.register("caramel_apple", () -> new Item(new Item.Properties().food(Foods.APPLE)));

    public static final DeferredItem<Item> CARAMEL_POPCORN = ITEMS.register("caramel_popcorn", () -> new Item(new Item.Properties().food(Foods.APPLE)));

    public static final DeferredItem<Item> CANDY_CORN = ITEMS.register("candy_corn", () -> new Item(new Item.Properties().food(Foods.APPLE)));

    public static final DeferredItem<Item> POPCORN = ITEMS.register("popcorn", () -> new Item(new Item.Properties().food(Foods.APPLE)));

    public static final DeferredItem<Item> PUMPKIN_BREAD = ITEMS.register("pumpkin_bread", () -> new Item(new Item.Properties().food(Foods.APPLE)));

    /**
     * The mug block is read with get() inside the supplier because blocks are registered before
     * items, while a call at class load would find no value yet. The builder turns the modifier
     * into saturation as nutrition times modifier times 2, so 6 × 0.1 × 2 gives 1.2; alwaysEdible
     * lets it be drunk on a full hunger bar.
     */
    public static final DeferredItem<Item> APPLE_CIDER = ITEMS.register("apple_cider", () -> new DrinkItem(MMHBlocks.CIDER_MUG.get(), new Item.Properties().stacksTo(1)
            .food(new FoodProperties.Builder()
                    .nutrition(6)
                    .saturationModifier(0.1f)
                    .alwaysEdible()
                    .build())));

    public static final DeferredItem<Item> SUNFLOWER_OIL = ITEMS.register("sunflower_oil", () -> new SunflowerOilItem(new Item.Properties()));



    /**
     * Six costume sets follow, each with one ArmorItem per slot sharing a material from
     * MMHArmorMaterials; the slot comes only from ArmorItem.Type, so names such as breeches, tail,
     * fins or plunderers have no effect on where a piece is worn.
     */
    public static final DeferredItem<Item> BRIDE_MASK = ITEMS.register("bride_mask",
            ()-> new ArmorItem(MMHArmorMaterials.BRIDE, ArmorItem.Type.HELMET, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> BRIDE_BODY = ITEMS.register("bride_body",
            () -> new ArmorItem(MMHArmorMaterials.BRIDE, ArmorItem.Type.CHESTPLATE, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> BRIDE_BREECHES = ITEMS.register("bride_breeches",
            () -> new ArmorItem(MMHArmorMaterials.BRIDE, ArmorItem.Type.LEGGINGS, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> BRIDE_BOOTS = ITEMS.register("bride_boots",
            () -> new ArmorItem(MMHArmorMaterials.BRIDE, ArmorItem.Type.BOOTS, new Item.Properties().stacksTo(1)));

    public static final DeferredItem<Item> FRANKENSTEIN_MASK = ITEMS.register("frankenstein_mask",
            ()-> new ArmorItem(MMHArmorMaterials.FRANKENSTEIN, ArmorItem.Type.HELMET, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> FRANKENSTEIN_BODY = ITEMS.register("frankenstein_body",
            () -> new ArmorItem(MMHArmorMaterials.FRANKENSTEIN, ArmorItem.Type.CHESTPLATE, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> FRANKENSTEIN_LEGGINGS = ITEMS.register("frankenstein_leggings",
            () -> new ArmorItem(MMHArmorMaterials.FRANKENSTEIN, ArmorItem.Type.LEGGINGS, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> FRANKENSTEIN_FEET = ITEMS.register("frankenstein_feet",
            () -> new ArmorItem(MMHArmorMaterials.FRANKENSTEIN, ArmorItem.Type.BOOTS, new Item.Properties().stacksTo(1)));



    public static final DeferredItem<Item> MERMAID_MASK = ITEMS.register("mermaid_mask",
            ()-> new ArmorItem(MMHArmorMaterials.MERMAID, ArmorItem.Type.HELMET, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> MERMAID_BODY = ITEMS.register("mermaid_body",
            () -> new ArmorItem(MMHArmorMaterials.MERMAID, ArmorItem.Type.CHESTPLATE, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> MERMAID_TAIL = ITEMS.register("mermaid_tail",
            () -> new ArmorItem(MMHArmorMaterials.MERMAID, ArmorItem.Type.LEGGINGS, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> MERMAID_FINS = ITEMS.register("mermaid_fins",
            () -> new ArmorItem(MMHArmorMaterials.MERMAID, ArmorItem.Type.BOOTS, new Item.Properties().stacksTo(1)));

    public static final DeferredItem<Item> MERMAN_MASK = ITEMS.register("merman_mask",
            ()-> new ArmorItem(MMHArmorMaterials.MERMAN, ArmorItem.Type.HELMET, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> MERMAN_BODY = ITEMS.register("merman_body",
            () -> new ArmorItem(MMHArmorMaterials.MERMAN, ArmorItem.Type.CHESTPLATE, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> MERMAN_TAIL = ITEMS.register("merman_tail",
            () -> new ArmorItem(MMHArmorMaterials.MERMAN, ArmorItem.Type.LEGGINGS, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> MERMAN_FINS = ITEMS.register("merman_fins",
            () -> new ArmorItem(MMHArmorMaterials.MERMAN, ArmorItem.Type.BOOTS, new Item.Properties().stacksTo(1)));


    public static final DeferredItem<Item> MUMMY_MASK = ITEMS.register("mummy_mask",
            ()-> new ArmorItem(MMHArmorMaterials.MUMMY, ArmorItem.Type.HELMET, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> MUMMY_BODY = ITEMS.register("mummy_body",
            () -> new ArmorItem(MMHArmorMaterials.MUMMY, ArmorItem.Type.CHESTPLATE, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> MUMMY_LEGGINGS = ITEMS.register("mummy_leggings",
            () -> new ArmorItem(MMHArmorMaterials.MUMMY, ArmorItem.Type.LEGGINGS, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> MUMMY_FEET = ITEMS.register("mummy_feet",
            () -> new ArmorItem(MMHArmorMaterials.MUMMY, ArmorItem.Type.BOOTS, new Item.Properties().stacksTo(1)));


    public static final DeferredItem<Item> PIRATE_MASK = ITEMS.register("pirate_mask",
            ()-> new ArmorItem(MMHArmorMaterials.PIRATE, ArmorItem.Type.HELMET, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> PIRATE_BODY = ITEMS.register("pirate_body",
            () -> new ArmorItem(MMHArmorMaterials.PIRATE, ArmorItem.Type.CHESTPLATE, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> PIRATE_PANTS = ITEMS.register("pirate_pants",
            () -> new ArmorItem(MMHArmorMaterials.PIRATE, ArmorItem.Type.LEGGINGS, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> PIRATE_PLUNDERERS = ITEMS.register("pirate_plunderers",
            () -> new ArmorItem(MMHArmorMaterials.PIRATE, ArmorItem.Type.BOOTS, new Item.Properties().stacksTo(1)));

    /**
     * registerItem passes the lambda the Properties that ITEMS creates, unlike register above. The
     * two integers are the egg's base and spot colors as packed RGB values, and GHOST_ENTITY.get()
     * sits inside the lambda so the entity type is looked up only when the egg is built.
     */
    public static final DeferredItem<SpawnEggItem> GHOST_SPAWN_EGG = ITEMS.registerItem("ghost_spawn_egg", (properties) -> new SpawnEggItem(MMHEntities.GHOST_ENTITY.get(), 15921384, 7828331, properties));


}
