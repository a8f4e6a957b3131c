// Plain stand-in of the host (Minecraft 1.21.1): a player's food level and saturation.
package net.minecraft.world.food;

import net.minecraft.util.Mth;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    /**
     * Adds saturation as given, whereas the game treats this second argument as a modifier.
     */
    public void eat(int nutrition, float saturation) {
        foodLevel = Mth.clamp(nutrition + foodLevel, 0, 20);
        saturationLevel = Mth.clamp(saturation + saturationLevel, 0.0F, (float) foodLevel);
    }

    public void eat(FoodProperties food) {
        eat(food.nutrition(), food.saturation());
    }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    public float getSaturationLevel() { return saturationLevel; }

    public boolean needsFood() { return foodLevel < 20; }
}
