/*
 * Defines the block set types that give this mod's doors, trapdoors, pressure plates and buttons
 * their behaviour and sounds. The four pine variants are created and registered as soon as the
 * class loads. METAL is built lazily through a memoized supplier because it needs registered sound
 * events. Every path goes through BlockSetType.register with a name namespaced by
 * HappyHallows.prefix.
 */
package com.belbetix.happyhallows.init;

import com.google.common.base.Suppliers;
import com.belbetix.happyhallows.HappyHallows;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class MMHBlockSetTypes {
    /**
     * Uses the name-only constructor, so every behaviour flag and sound comes from that
     * constructor's defaults.
     */
    public static final BlockSetType PINE_SET = BlockSetType.register(new BlockSetType(HappyHallows.prefix("pine").toString()));
    public static final BlockSetType EXPOSED_PINE_SET = BlockSetType.register(new BlockSetType(HappyHallows.prefix("exposed_pine").toString()));
    public static final BlockSetType WEATHERED_PINE_SET = BlockSetType.register(new BlockSetType(HappyHallows.prefix("weathered_pine").toString()));
    public static final BlockSetType AGED_PINE_SET = BlockSetType.register(new BlockSetType(HappyHallows.prefix("aged_pine").toString()));
    /**
     * Built on the first get() and cached afterwards. Calling get() before ModSounds' entries
     * exist would fail, because it resolves IRON_GATE_FALL and IRON_GATE_STEP. Nothing opens by
     * hand or wind charge and arrows do not press buttons. The gate fall and step sounds double as
     * the close and open sounds.
     */
    public static final Supplier<BlockSetType> METAL = Suppliers.memoize(() -> MMHBlockSetTypes
            .registerBlockSetType("metal", false, false, false,
                    BlockSetType.PressurePlateSensitivity.EVERYTHING,
                    ModSounds.IRON_GATE_SOUNDS,
                    ModSounds.IRON_GATE_FALL.get(),
                    ModSounds.IRON_GATE_STEP.get(),
                    ModSounds.IRON_GATE_FALL.get(),
                    ModSounds.IRON_GATE_STEP.get(),
                    SoundEvents.METAL_PRESSURE_PLATE_CLICK_OFF,
                    SoundEvents.METAL_PRESSURE_PLATE_CLICK_ON,
                    SoundEvents.STONE_BUTTON_CLICK_OFF,
                    SoundEvents.STONE_BUTTON_CLICK_ON));

    /**
     * Passes every argument unchanged, in constructor order, after namespacing the name.
     */
    public static BlockSetType registerBlockSetType(String name, boolean canOpenByHand, boolean canOpenByWindCharge, boolean canButtonBeActivatedByArrows, BlockSetType.PressurePlateSensitivity pressurePlateSensitivity, SoundType defaultSound, SoundEvent doorCloseSound, SoundEvent doorOpenSound, SoundEvent trapdoorCloseSound, SoundEvent trapdoorOpenSound, SoundEvent pressurePlateClickOffSound, SoundEvent pressurePlateClickOnSound, SoundEvent buttonClickOffSound, SoundEvent buttonClickOnSound) {
        return BlockSetType.register(new BlockSetType(HappyHallows.prefix(name).toString(), canOpenByHand, canOpenByWindCharge, canButtonBeActivatedByArrows, pressurePlateSensitivity, defaultSound, doorCloseSound, doorOpenSound, trapdoorCloseSound, trapdoorOpenSound, pressurePlateClickOffSound, pressurePlateClickOnSound, buttonClickOffSound, buttonClickOnSound));
    }
}
