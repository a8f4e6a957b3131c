package com.belbetix.happyhallows.item;

import net.minecraft.world.item.Item;

/**
 * A plain crafting ingredient for the caramel apple and caramel popcorn.
 */
public class CaramelItem extends Item {

    public CaramelItem(Properties properties) {
        super(properties);
    }
}
