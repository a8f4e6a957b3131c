package com.belbetix.happyhallows.item;

import com.belbetix.happyhallows.book.HHGuideBookScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Opens the guide book screen when used on the client. The book is not used up.
 */
public class GuideBookItem extends Item {

    public GuideBookItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (level.isClientSide()) {
            ClientAccess.openGuideBook();
        }
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide());
    }

    /**
     * Holds the only references to client classes, so this nested class is loaded only when the
     * client calls it and a dedicated server never loads it.
     */
    private static class ClientAccess {
        private static void openGuideBook() {
            Minecraft.getInstance().setScreen(new HHGuideBookScreen());
        }
    }
}
