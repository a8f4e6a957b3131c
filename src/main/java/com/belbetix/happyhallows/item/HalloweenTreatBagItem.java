package com.belbetix.happyhallows.item;

import com.belbetix.happyhallows.init.MMHItems;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Opening the bag uses it up and gives one random item from CONTENTS. The bag is the only place a
 * noisemaker is found.
 */
public class HalloweenTreatBagItem extends Item {
    /**
     * Each entry is equally likely.
     */
    private static final List<DeferredItem<Item>> CONTENTS = List.of(
            MMHItems.CARAMEL_APPLE,
            MMHItems.CARAMEL_POPCORN,
            MMHItems.CANDY_CORN,
            MMHItems.POPCORN,
            MMHItems.PUMPKIN_BREAD,
            MMHItems.NOISEMAKER
    );

    public HalloweenTreatBagItem(Properties properties) {
        super(properties);
    }

    /**
     * The roll and the gift happen on the server only. An item that does not fit in the inventory
     * is dropped at the player.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack bag = player.getItemInHand(hand);
        if (!level.isClientSide()) {
            ItemStack gift = new ItemStack(CONTENTS.get(player.getRandom().nextInt(CONTENTS.size())));
            bag.shrink(1);
            // The game puts the returned stack in the hand, so a used-up bag hands back the gift.
            if (bag.isEmpty()) {
                return InteractionResultHolder.consume(gift);
            }
            if (!player.getInventory().add(gift)) {
                player.drop(gift, false);
            }
        }
        return InteractionResultHolder.sidedSuccess(bag, level.isClientSide());
    }
}
