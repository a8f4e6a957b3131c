// Plain stand-in of the host (Minecraft 1.21.1): the rabbit and its variants.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.VariantHolder;
import net.minecraft.world.level.Level;

/**
 * The variant is a plain field here; the game's rabbit keeps it in synced entity data.
 */
public class Rabbit extends Animal implements VariantHolder<Rabbit.Variant> {
    private Variant variant = Variant.BROWN;

    public Rabbit(EntityType<? extends Rabbit> type, Level level) {
        super(type, level);
    }

    @Override
    public void setVariant(Variant variant) { this.variant = variant; }

    @Override
    public Variant getVariant() { return variant; }

    public enum Variant {
        BROWN,
        WHITE,
        BLACK,
        WHITE_SPLOTCHED,
        GOLD,
        SALT,
        EVIL
    }
}
