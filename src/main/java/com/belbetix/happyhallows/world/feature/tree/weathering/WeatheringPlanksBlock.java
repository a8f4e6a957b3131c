/*
 * A plank block with one fixed weathering stage per instance. Each random tick hands it to
 * WeatheringLog's changeOverTime, and random ticking is switched on only while a later stage
 * exists.
 */
package com.belbetix.happyhallows.world.feature.tree.weathering;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class WeatheringPlanksBlock extends Block implements WeatheringLog {
    /**
     * Set at construction and reported by getAge; a block never changes its own stage.
     */
    private final WeatherState weatherState;

    public WeatheringPlanksBlock(WeatherState weatherState, BlockBehaviour.Properties properties) {
        super(properties);
        this.weatherState = weatherState;
    }

    @Override
    public void randomTick(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos, RandomSource randomSource) {
        changeOverTime(blockState, serverLevel, blockPos, randomSource);
    }

    /**
     * When getNext finds no successor, the block doesn't tick at all, so the final stage costs no
     * random ticks.
     */
    @Override
    public boolean isRandomlyTicking(BlockState blockState) {
        return WeatheringLog.getNext(blockState.getBlock()).isPresent();
    }

    @Override
    public WeatherState getAge() {
        return this.weatherState;
    }
}
