// Plain stand-in of the host (Minecraft 1.21.1): a song a jukebox plays, read from data/<ns>/jukebox_song/*.json.
package net.minecraft.world.item;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public record JukeboxSong(Holder<SoundEvent> soundEvent, Component description, float lengthInSeconds, int comparatorOutput) {
    /** {"sound_event": id, "description": {"translate": key} or {"text": text}, "length_in_seconds": n, "comparator_output": n}. */
    public static final Codec<JukeboxSong> DIRECT_CODEC = Codec.of(song -> {
        JsonObject json = new JsonObject();
        json.addProperty("sound_event", song.soundEvent.unwrapKey().map(ResourceKey::location).orElseGet(() -> song.soundEvent.value().getLocation()).toString());
        JsonObject description = new JsonObject();
        if (song.description instanceof MutableComponent c && c.getKey() != null) description.addProperty("translate", c.getKey());
        else description.addProperty("text", song.description.getString());
        json.add("description", description);
        json.addProperty("length_in_seconds", song.lengthInSeconds);
        json.addProperty("comparator_output", song.comparatorOutput);
        return json;
    }, element -> {
        JsonObject json = element.getAsJsonObject();
        ResourceLocation sound = ResourceLocation.parse(json.get("sound_event").getAsString());
        Holder<SoundEvent> holder = BuiltInRegistries.SOUND_EVENT.getHolder(ResourceKey.create(Registries.SOUND_EVENT, sound))
                .<Holder<SoundEvent>>map(h -> h).orElseGet(() -> Holder.direct(SoundEvent.createVariableRangeEvent(sound)));
        JsonObject description = json.getAsJsonObject("description");
        // Only a translate key or plain text is kept here, while the game's codec reads a full
        // text component.
        Component text = description.has("translate") ? Component.translatable(description.get("translate").getAsString())
                : Component.literal(description.get("text").getAsString());
        return new JukeboxSong(holder, text, json.get("length_in_seconds").getAsFloat(), json.get("comparator_output").getAsInt());
    });

    public int lengthInTicks() {
        // This truncates where the game rounds up: 2.51 s gives 50.2, so 50 ticks here and 51 in
        // the game.
        return (int) (lengthInSeconds * 20.0F);
    }
}
