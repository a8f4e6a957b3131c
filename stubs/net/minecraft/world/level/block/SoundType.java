// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the sounds a block makes when broken, stepped on, placed, hit and fallen on.
package net.minecraft.world.level.block;

import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType WOOD = of("wood", 1.0F);
    public static final SoundType GRASS = of("grass", 1.0F);
    public static final SoundType STONE = of("stone", 1.0F);
    public static final SoundType METAL = of("metal", 1.5F);
    public static final SoundType GLASS = of("glass", 1.0F);
    public static final SoundType WOOL = of("wool", 1.0F);

    public final float volume;
    public final float pitch;
    private final SoundEvent breakSound;
    private final SoundEvent stepSound;
    private final SoundEvent placeSound;
    private final SoundEvent hitSound;
    private final SoundEvent fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    /** The game's block.<name>.break, step, place, hit and fall sounds, registered with the type. */
    private static SoundType of(String name, float pitch) {
        // These events are created and registered here when the class loads, unlike the game,
        // where SoundType takes them ready-made from SoundEvents.
        SoundEvent[] sounds = Stream.of("break", "step", "place", "hit", "fall").map(kind -> "block." + name + "." + kind)
                .map(id -> Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(id))))
                .toArray(SoundEvent[]::new);
        return new SoundType(1.0F, pitch, sounds[0], sounds[1], sounds[2], sounds[3], sounds[4]);
    }

    public SoundEvent getBreakSound() { return breakSound; }

    public SoundEvent getStepSound() { return stepSound; }

    public SoundEvent getPlaceSound() { return placeSound; }

    public SoundEvent getHitSound() { return hitSound; }

    public SoundEvent getFallSound() { return fallSound; }
}
