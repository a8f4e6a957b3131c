package com.belbetix.happyhallows.init;

import com.belbetix.happyhallows.HappyHallows;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MMHArmorMaterials {
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS = DeferredRegister.create(Registries.ARMOR_MATERIAL, "happyhallows");

    /**
     * One material per costume. Each is worn with the textures
     * textures/models/armor/<name>_layer_1.png and _layer_2.png under the happyhallows namespace.
     */
    public static final Holder<ArmorMaterial> BRIDE = register("bride");
    public static final Holder<ArmorMaterial> FRANKENSTEIN = register("frankenstein");
    public static final Holder<ArmorMaterial> MERMAID = register("mermaid");
    public static final Holder<ArmorMaterial> MERMAN = register("merman");
    public static final Holder<ArmorMaterial> MUMMY = register("mummy");
    public static final Holder<ArmorMaterial> PIRATE = register("pirate");

    /**
     * Costumes protect like leather: 1, 3, 2 and 1 points for head, chest, legs and feet,
     * enchantability 15, no toughness or knockback resistance. The empty ingredient means no item
     * repairs them.
     */
    private static Holder<ArmorMaterial> register(String name) {
        return ARMOR_MATERIALS.register(name, () -> new ArmorMaterial(
                Map.of(ArmorItem.Type.HELMET, 1, ArmorItem.Type.CHESTPLATE, 3, ArmorItem.Type.LEGGINGS, 2, ArmorItem.Type.BOOTS, 1),
                15,
                SoundEvents.ARMOR_EQUIP_LEATHER,
                Ingredient::of,
                List.of(new ArmorMaterial.Layer(HappyHallows.prefix(name))),
                0.0F,
                0.0F));
    }
}
