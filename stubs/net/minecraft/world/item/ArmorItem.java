// Plain stand-in of the host (Minecraft 1.21.1): a piece of armour of a material, worn in the slot of its type.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    private final Holder<ArmorMaterial> material;
    private final Type type;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public Holder<ArmorMaterial> getMaterial() { return material; }

    public Type getType() { return type; }

    public EquipmentSlot getEquipmentSlot() { return type.getSlot(); }

    public int getDefense() { return material.value().getDefense(type); }

    /** Puts the piece on, handing back what was worn in that slot, as the game's equip swap does. */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        ItemStack worn = player.getItemBySlot(getEquipmentSlot());
        // Unlike the game, a worn piece with curse of binding is still swapped off here, and no
        // item-used stat is awarded.
        if (ItemStack.matches(held, worn)) return InteractionResultHolder.fail(held);
        ItemStack handBack = worn.isEmpty() ? held : worn.copy();
        player.setItemSlot(getEquipmentSlot(), held.copy());
        if (!player.getAbilities().instabuild) held.setCount(0);
        return InteractionResultHolder.sidedSuccess(handBack, level.isClientSide());
    }

    /**
     * The game's enum also has BODY, for body armour; this stub stops at BOOTS.
     */
    public enum Type {
        HELMET(EquipmentSlot.HEAD, "helmet"),
        CHESTPLATE(EquipmentSlot.CHEST, "chestplate"),
        LEGGINGS(EquipmentSlot.LEGS, "leggings"),
        BOOTS(EquipmentSlot.FEET, "boots");

        private final EquipmentSlot slot;
        private final String name;

        Type(EquipmentSlot slot, String name) {
            this.slot = slot;
            this.name = name;
        }

        public EquipmentSlot getSlot() { return slot; }

        public String getName() { return name; }
    }
}
