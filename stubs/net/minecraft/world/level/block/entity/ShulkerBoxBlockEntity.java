// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a shulker box's block entity; block event 1 opens or closes its lid over ten ticks.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Steps the lid a tenth per tick between CLOSED and OPENED; unlike the game, ticking neither
 * pushes entities out of an opening box nor sends neighbour updates when the lid stops.
 */
public class ShulkerBoxBlockEntity extends BlockEntity {
    private AnimationStatus animationStatus = AnimationStatus.CLOSED;
    private float progress;
    private float progressOld;

    public ShulkerBoxBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.SHULKER_BOX, pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, ShulkerBoxBlockEntity blockEntity) {
        blockEntity.updateAnimation();
    }

    private void updateAnimation() {
        progressOld = progress;
        switch (animationStatus) {
            case CLOSED -> progress = 0.0F;
            case OPENING -> {
                progress += 0.1F;
                if (progress >= 1.0F) {
                    animationStatus = AnimationStatus.OPENED;
                    progress = 1.0F;
                }
            }
            case CLOSING -> {
                progress -= 0.1F;
                if (progress <= 0.0F) {
                    animationStatus = AnimationStatus.CLOSED;
                    progress = 0.0F;
                }
            }
            case OPENED -> progress = 1.0F;
        }
    }

    public float getProgress(float partialTicks) { return Mth.lerp(partialTicks, progressOld, progress); }

    @Override
    public boolean triggerEvent(int id, int type) {
        if (id == 1) {
            if (type == 0) animationStatus = AnimationStatus.CLOSING;
            if (type == 1) animationStatus = AnimationStatus.OPENING;
            return true;
        }
        return super.triggerEvent(id, type);
    }

    public boolean isClosed() { return animationStatus == AnimationStatus.CLOSED; }

    public enum AnimationStatus {
        CLOSED,
        OPENING,
        OPENED,
        CLOSING
    }
}
