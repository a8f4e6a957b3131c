/*
 * Turns a weathering pine block that a player clicks into its preserved twin, the way wax stops
 * copper from ageing. useOn looks the clicked block up in PRESERVED_BY_BLOCK. When it has a twin,
 * useOn fires the item-used-on-block trigger for a server player, swaps the block in place with
 * its properties copied, and takes one oil unless the player builds instantly.
 */
package com.belbetix.happyhallows.item;

import com.belbetix.happyhallows.init.MMHBlocks;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Oil that preserves a weathering pine block: the block becomes its preserved twin, which never
 * ages, and one oil is used up.
 */
public class SunflowerOilItem extends Item {
    /**
     * The 15 blocks that still age (the keys of WeatheringLog.NEXT_BY_BLOCK), each mapped to its
     * preserved twin. Memoized, so the MMHBlocks holders are read only once blocks have registered.
     */
    private static final Supplier<Map<Block, Block>> PRESERVED_BY_BLOCK = Suppliers.memoize(() -> ImmutableMap.<Block, Block>builder()
            .put(MMHBlocks.PINE_LOG.get(), MMHBlocks.PRESERVED_PINE_LOG.get())
            .put(MMHBlocks.EXPOSED_PINE_LOG.get(), MMHBlocks.PRESERVED_EXPOSED_PINE_LOG.get())
            .put(MMHBlocks.WEATHERED_PINE_LOG.get(), MMHBlocks.PRESERVED_WEATHERED_PINE_LOG.get())
            .put(MMHBlocks.PINE_WOOD.get(), MMHBlocks.PRESERVED_PINE_WOOD.get())
            .put(MMHBlocks.EXPOSED_PINE_WOOD.get(), MMHBlocks.PRESERVED_EXPOSED_PINE_WOOD.get())
            .put(MMHBlocks.WEATHERED_PINE_WOOD.get(), MMHBlocks.PRESERVED_WEATHERED_PINE_WOOD.get())
            .put(MMHBlocks.STRIPPED_PINE_LOG.get(), MMHBlocks.STRIPPED_PRESERVED_PINE_LOG.get())
            .put(MMHBlocks.STRIPPED_EXPOSED_PINE_LOG.get(), MMHBlocks.STRIPPED_PRESERVED_EXPOSED_PINE_LOG.get())
            .put(MMHBlocks.STRIPPED_WEATHERED_PINE_LOG.get(), MMHBlocks.STRIPPED_PRESERVED_WEATHERED_PINE_LOG.get())
            .put(MMHBlocks.STRIPPED_PINE_WOOD.get(), MMHBlocks.STRIPPED_PRESERVED_PINE_WOOD.get())
            .put(MMHBlocks.STRIPPED_EXPOSED_PINE_WOOD.get(), MMHBlocks.STRIPPED_PRESERVED_EXPOSED_PINE_WOOD.get())
            .put(MMHBlocks.STRIPPED_WEATHERED_PINE_WOOD.get(), MMHBlocks.STRIPPED_PRESERVED_WEATHERED_PINE_WOOD.get())
            .put(MMHBlocks.PINE_PLANKS.get(), MMHBlocks.PRESERVED_PINE_PLANKS.get())
            .put(MMHBlocks.EXPOSED_PINE_PLANKS.get(), MMHBlocks.PRESERVED_EXPOSED_PINE_PLANKS.get())
            .put(MMHBlocks.WEATHERED_PINE_PLANKS.get(), MMHBlocks.PRESERVED_WEATHERED_PINE_PLANKS.get())
            .build());

    public SunflowerOilItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        // Blocks outside the map, including the aged and the already preserved ones, give null
        // here, so oil on them does nothing. The map itself is built on the first call to get(),
        // not when the class loads.
        Block preserved = PRESERVED_BY_BLOCK.get().get(state.getBlock());
        if (preserved == null) {
            // PASS leaves the click free for other interactions.
            return InteractionResult.PASS;
        }
        // There is no player when the use comes from no player; the oil is still used up below in
        // that case.
        Player player = context.getPlayer();
        ItemStack stack = context.getItemInHand();
        // Fired before the swap and the shrink, so the oil_protect_you criterion still sees the
        // weathering block and the oil.
        if (player instanceof ServerPlayer serverPlayer) {
            CriteriaTriggers.ITEM_USED_ON_BLOCK.trigger(serverPlayer, pos, stack);
        }
        // withPropertiesOf copies each property the two blocks share, so a log lying along the x
        // axis still lies along x once preserved.
        level.setBlockAndUpdate(pos, preserved.withPropertiesOf(state));
        // Players with instabuild, as in creative mode, keep their oil.
        if (player == null || !player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
        // server.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
