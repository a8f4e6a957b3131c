package com.belbetix.happyhallows.world.feature.tree.weathering;

import com.belbetix.happyhallows.init.MMHBlocks;
import com.google.common.base.Suppliers;
import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChangeOverTimeBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A pine block that ages plain, exposed, weathered, aged on random ticks, like copper oxidising.
 */
public interface WeatheringLog extends ChangeOverTimeBlock<WeatheringLog.WeatherState> {
    /**
     * Each plain, exposed and weathered log, wood, stripped log, stripped wood and planks block
     * mapped to its next stage. Memoized, so the MMHBlocks holders are read only on the first
     * get(), after blocks have registered. The aged blocks are no key, so they never age.
     */
    Supplier<BiMap<Block, Block>> NEXT_BY_BLOCK = Suppliers.memoize(() -> ImmutableBiMap.<Block, Block>builder()
            .put(MMHBlocks.PINE_LOG.get(), MMHBlocks.EXPOSED_PINE_LOG.get())
            .put(MMHBlocks.EXPOSED_PINE_LOG.get(), MMHBlocks.WEATHERED_PINE_LOG.get())
            .put(MMHBlocks.WEATHERED_PINE_LOG.get(), MMHBlocks.AGED_PINE_LOG.get())
            .put(MMHBlocks.PINE_WOOD.get(), MMHBlocks.EXPOSED_PINE_WOOD.get())
            .put(MMHBlocks.EXPOSED_PINE_WOOD.get(), MMHBlocks.WEATHERED_PINE_WOOD.get())
            .put(MMHBlocks.WEATHERED_PINE_WOOD.get(), MMHBlocks.AGED_PINE_WOOD.get())
            .put(MMHBlocks.STRIPPED_PINE_LOG.get(), MMHBlocks.STRIPPED_EXPOSED_PINE_LOG.get())
            .put(MMHBlocks.STRIPPED_EXPOSED_PINE_LOG.get(), MMHBlocks.STRIPPED_WEATHERED_PINE_LOG.get())
            .put(MMHBlocks.STRIPPED_WEATHERED_PINE_LOG.get(), MMHBlocks.STRIPPED_AGED_PINE_LOG.get())
            .put(MMHBlocks.STRIPPED_PINE_WOOD.get(), MMHBlocks.STRIPPED_EXPOSED_PINE_WOOD.get())
            .put(MMHBlocks.STRIPPED_EXPOSED_PINE_WOOD.get(), MMHBlocks.STRIPPED_WEATHERED_PINE_WOOD.get())
            .put(MMHBlocks.STRIPPED_WEATHERED_PINE_WOOD.get(), MMHBlocks.STRIPPED_AGED_PINE_WOOD.get())
            .put(MMHBlocks.PINE_PLANKS.get(), MMHBlocks.EXPOSED_PINE_PLANKS.get())
            .put(MMHBlocks.EXPOSED_PINE_PLANKS.get(), MMHBlocks.WEATHERED_PINE_PLANKS.get())
            .put(MMHBlocks.WEATHERED_PINE_PLANKS.get(), MMHBlocks.AGED_PINE_PLANKS.get())
            .build());

    static Optional<Block> getNext(Block block) {
        return Optional.ofNullable(NEXT_BY_BLOCK.get().get(block));
    }

    // The next stage keeps every property of the old state, such as a log's axis.
    @Override
    default Optional<BlockState> getNext(BlockState state) {
        return WeatheringLog.getNext(state.getBlock()).map(block -> block.withPropertiesOf(state));
    }

    // As with copper, the first stage ages a little slower.
    @Override
    default float getChanceModifier() {
        return this.getAge() == WeatherState.PLAIN ? 0.75F : 1.0F;
    }

    /**
     * Stages in ageing order; the order is what neighbouring blocks are compared by.
     */
    enum WeatherState {
        PLAIN,
        EXPOSED,
        WEATHERED,
        AGED
    }
}
