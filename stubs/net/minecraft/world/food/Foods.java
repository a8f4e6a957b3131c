// Plain stand-in of the host (Minecraft 1.21.1): the vanilla food values the mod reuses.
package net.minecraft.world.food;

public class Foods {
    public static final FoodProperties APPLE = new FoodProperties.Builder().nutrition(4).saturationModifier(0.3F).build();
}
