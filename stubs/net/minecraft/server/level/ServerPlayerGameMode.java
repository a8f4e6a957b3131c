// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): host entry points for a player's clicks: use an item, use it on a block, break a block.
package net.minecraft.server.level;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** The game keeps one per player; the stand-in's entry points are static and take the player. */
public class ServerPlayerGameMode {
    private ServerPlayerGameMode() {
    }

    /** Right-click in the air with the stack in that hand. */
    public static InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
        int count = stack.getCount();
        InteractionResultHolder<ItemStack> holder = stack.use(level, player, hand);
        ItemStack result = holder.getObject();
        if (result == stack && result.getCount() == count && result.getUseDuration(player) <= 0) return holder.getResult();
        if (holder.getResult() == InteractionResult.FAIL && result.getUseDuration(player) > 0 && !player.isUsingItem()) return holder.getResult();
        if (stack != result) player.setItemInHand(hand, result);
        if (result.isEmpty()) player.setItemInHand(hand, ItemStack.EMPTY);
        // The game finishes a use (eating, drinking) after getUseDuration ticks; the stand-in finishes it at once.
        if (player.isUsingItem()) {
            InteractionHand usedHand = player.getUsedItemHand();
            ItemStack used = player.getUseItem();
            ItemStack after = used.finishUsingItem(level, player);
            if (after != used) player.setItemInHand(usedHand, after);
            player.stopUsingItem();
        }
        return holder.getResult();
    }

    /**
     * Right-click on a block, in the game's order: unless the player sneaks holding anything, the block's useItemOn (even with
     * an empty hand), then its useWithoutItem on PASS_TO_DEFAULT_BLOCK_INTERACTION with the main hand; then the item's useOn.
     */
    public static InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
        BlockPos pos = hitResult.getBlockPos();
        BlockState state = level.getBlockState(pos);
        boolean holding = !player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty();
        ItemStack before = stack.copy();
        if (!(player.isShiftKeyDown() && holding)) {
            ItemInteractionResult itemResult = state.useItemOn(player.getItemInHand(hand), level, player, hand, hitResult);
            if (itemResult.consumesAction()) {
                CriteriaTriggers.ITEM_USED_ON_BLOCK.trigger(player, pos, before);
                return itemResult.result();
            }
            if (itemResult == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
                InteractionResult result = state.useWithoutItem(level, player, hitResult);
                if (result.consumesAction()) return result;
            }
        }
        if (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
        InteractionResult result = stack.useOn(new UseOnContext(player, hand, hitResult));
        if (result.consumesAction()) CriteriaTriggers.ITEM_USED_ON_BLOCK.trigger(player, pos, before);
        return result;
    }

    /** The player breaks the block: playerWillDestroy, removal, destroy, then (not in creative) playerDestroy with the tool. */
    public static boolean destroyBlock(ServerPlayer player, BlockPos pos) {
        Level level = player.level();
        BlockState state = level.getBlockState(pos);
        BlockEntity blockEntity = level.getBlockEntity(pos);
        Block block = state.getBlock();
        BlockState destroyed = block.playerWillDestroy(level, pos, state, player);
        boolean removed = level.removeBlock(pos, false);
        if (removed) block.destroy(level, pos, destroyed);
        if (player.getAbilities().instabuild) return true;
        if (removed) block.playerDestroy(level, player, pos, destroyed, blockEntity, player.getMainHandItem().copy());
        return true;
    }
}
