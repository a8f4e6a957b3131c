/*
 * Registers the mod's sound events through one deferred register and bundles the iron gate sounds
 * into a block sound type. Each event is a supplier that resolves only after register(eventBus)
 * has attached SOUND_EVENTS and the registry event has fired. The disc's song key used by MMHItems
 * is also built here.
 */
package com.belbetix.happyhallows.init;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.JukeboxSong;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.util.DeferredSoundType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    /**
     * Declared before the sound fields because static initializers run in order and each
     * registerSoundEvent call reads this field.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "happyhallows");



    public static final Supplier<SoundEvent> IRON_GATE_BREAK = registerSoundEvent("iron_gate_break");
    public static final Supplier<SoundEvent> IRON_GATE_STEP = registerSoundEvent("iron_gate_step");
    public static final Supplier<SoundEvent> IRON_GATE_PLACE = registerSoundEvent("iron_gate_place");
    public static final Supplier<SoundEvent> IRON_GATE_HIT = registerSoundEvent("iron_gate_hit");
    public static final Supplier<SoundEvent> IRON_GATE_FALL = registerSoundEvent("iron_gate_fall");

    public static final Supplier<SoundEvent> IRON_GATE_OPEN = registerSoundEvent("iron_gate_open");
    public static final Supplier<SoundEvent> IRON_GATE_CLOSE = registerSoundEvent("iron_gate_close");
    public static final Supplier<SoundEvent> WHISPERS = registerSoundEvent("whispers");

    public static final Supplier<SoundEvent> CRYSTAL_BALL_AMBIENT = registerSoundEvent("crystal_ball_ambient");

    public static final Supplier<SoundEvent> COFFIN_OPEN = registerSoundEvent("coffin_open");
    public static final Supplier<SoundEvent> COFFIN_CLOSE = registerSoundEvent("coffin_close");



    /**
     * Arguments are volume and pitch, then the break, step, place, hit and fall sounds in that
     * order; taking suppliers lets the type be built at class load before any event exists.
     */
    public static final DeferredSoundType IRON_GATE_SOUNDS = new DeferredSoundType(
            1F,
            1F,
            IRON_GATE_BREAK,
            IRON_GATE_STEP,
            IRON_GATE_PLACE,
            IRON_GATE_HIT,
            IRON_GATE_FALL
    );


    public static final Supplier<SoundEvent> HALLOWEEN_DISC = registerSoundEvent("halloween_disc");

    public static final ResourceKey<JukeboxSong> HALLOWEEN_DISC_KEY = createSong("halloween_disc");



    /**
     * Only builds a key naming an entry of the jukebox song registry; nothing is registered here.
     */
    private static ResourceKey<JukeboxSong> createSong(String name) {
        return ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.fromNamespaceAndPath("happyhallows", name));
    }

    private static Supplier<SoundEvent> registerSoundEvent(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("happyhallows", name);
        // The event id equals its registry name under happyhallows, and a variable-range event's
        // hearing distance grows with the volume it is played at.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(id));
    }
    /**
     * Must be given the mod event bus before registration runs, or no sound supplier above ever
     * resolves.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
