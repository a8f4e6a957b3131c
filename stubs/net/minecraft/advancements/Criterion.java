// Plain stand-in of the host (Minecraft 1.21.1): a trigger with its conditions, written as {"trigger": id, "conditions": {...}}.
package net.minecraft.advancements;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public record Criterion<T extends CriterionTriggerInstance>(CriterionTrigger<T> trigger, T triggerInstance) {
    public static final Codec<Criterion<?>> CODEC = Codec.of(Criterion::write, Criterion::read);

    private static JsonElement write(Criterion<?> criterion) {
        JsonObject json = new JsonObject();
        json.addProperty("trigger", BuiltInRegistries.TRIGGER_TYPES.getKey(criterion.trigger()).toString());
        json.add("conditions", criterion.writeConditions());
        return json;
    }

    private JsonElement writeConditions() {
        return trigger.codec().encode(triggerInstance);
    }

    private static Criterion<?> read(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        ResourceLocation id = ResourceLocation.parse(json.get("trigger").getAsString());
        CriterionTrigger<?> trigger = BuiltInRegistries.TRIGGER_TYPES.get(id);
        // An unknown trigger id throws here, while Minecraft's criterion codec reports it as a
        // failed decode result.
        if (trigger == null) throw new IllegalStateException("Invalid criterion trigger: " + id);
        return read(trigger, json.has("conditions") ? json.get("conditions") : new JsonObject());
    }

    private static <T extends CriterionTriggerInstance> Criterion<T> read(CriterionTrigger<T> trigger, JsonElement conditions) {
        return new Criterion<>(trigger, trigger.codec().decode(conditions));
    }
}
