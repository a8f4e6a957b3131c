package com.belbetix.happyhallows.world.feature.tree.weathering;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Pine log, wood or stripped form that ages like the planks. The next stage keeps the axis.
 */
public class WeatheringLogBlock extends RotatedPillarBlock implements WeatheringLog {
    private final WeatherState weatherState;

    public WeatheringLogBlock(WeatherState weatherState, BlockBehaviour.Properties properties) {
        super(properties);
        this.weatherState = weatherState;
    }

    @Override
    public void randomTick(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos, RandomSource randomSource) {
        changeOverTime(blockState, serverLevel, blockPos, randomSource);
    }

    // Only ticks while a later stage exists, so the aged forms never tick.
    @Override
    public boolean isRandomlyTicking(BlockState blockState) {
        return WeatheringLog.getNext(blockState.getBlock()).isPresent();
    }

    @Override
    public WeatherState getAge() {
        return this.weatherState;
    }
}
