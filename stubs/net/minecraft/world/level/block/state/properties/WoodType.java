// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a kind of wood, with its block set and its sounds.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;

public record WoodType(String name, BlockSetType setType, SoundType soundType, SoundType hangingSignSoundType, SoundEvent fenceGateClose, SoundEvent fenceGateOpen) {
    private static final Map<String, WoodType> TYPES = new LinkedHashMap<>();
    public static final WoodType OAK = register(new WoodType("oak", BlockSetType.OAK));
    public static final WoodType SPRUCE = register(new WoodType("spruce", BlockSetType.SPRUCE));

    public WoodType(String name, BlockSetType setType) {
        // The hanging sign sound here is SoundType.WOOD, where the game's two-argument constructor
        // uses SoundType.HANGING_SIGN.
        this(name, setType, SoundType.WOOD, SoundType.WOOD, SoundEvents.FENCE_GATE_CLOSE, SoundEvents.FENCE_GATE_OPEN);
    }

    public static WoodType register(WoodType type) {
        TYPES.put(type.name(), type);
        return type;
    }
}
