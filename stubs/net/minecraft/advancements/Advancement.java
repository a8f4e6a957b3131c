// Plain stand-in of the host (Minecraft 1.21.1): an advancement (parent, display, rewards, criteria, requirements), its builder and its JSON.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Unlike the game's record, this one has no telemetry flag and no display name, so its JSON never
 * has a "sends_telemetry_event" field and the builder cannot set one.
 */
public record Advancement(Optional<ResourceLocation> parent, Optional<DisplayInfo> display, AdvancementRewards rewards, Map<String, Criterion<?>> criteria, AdvancementRequirements requirements) {
    public static final Codec<Advancement> CODEC = Codec.of(Advancement::write, Advancement::read);

    private static JsonElement write(Advancement advancement) {
        JsonObject json = new JsonObject();
        advancement.parent.ifPresent(parent -> json.addProperty("parent", parent.toString()));
        advancement.display.ifPresent(display -> json.add("display", DisplayInfo.CODEC.encode(display)));
        JsonObject criteria = new JsonObject();
        advancement.criteria.forEach((name, criterion) -> criteria.add(name, Criterion.CODEC.encode(criterion)));
        json.add("criteria", criteria);
        json.add("requirements", AdvancementRequirements.CODEC.encode(advancement.requirements));
        if (!advancement.rewards.equals(AdvancementRewards.EMPTY)) json.add("rewards", AdvancementRewards.CODEC.encode(advancement.rewards));
        return json;
    }

    /**
     * Unlike the game, which rejects both, this read accepts an empty criteria map and
     * requirements that name other criteria than the map holds.
     */
    private static Advancement read(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        json.getAsJsonObject("criteria").entrySet().forEach(e -> criteria.put(e.getKey(), Criterion.CODEC.decode(e.getValue())));
        return new Advancement(
                json.has("parent") ? Optional.of(ResourceLocation.parse(json.get("parent").getAsString())) : Optional.empty(),
                json.has("display") ? Optional.of(DisplayInfo.CODEC.decode(json.get("display"))) : Optional.empty(),
                json.has("rewards") ? AdvancementRewards.CODEC.decode(json.get("rewards")) : AdvancementRewards.EMPTY,
                criteria,
                json.has("requirements") ? AdvancementRequirements.CODEC.decode(json.get("requirements")) : AdvancementRequirements.allOf(criteria.keySet()));
    }

    public static class Builder {
        private Optional<ResourceLocation> parent = Optional.empty();
        private Optional<DisplayInfo> display = Optional.empty();
        private AdvancementRewards rewards = AdvancementRewards.EMPTY;
        private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        private AdvancementRequirements.Strategy requirementsStrategy = AdvancementRequirements.Strategy.AND;

        public static Builder advancement() {
            return new Builder();
        }

        public Builder parent(AdvancementHolder parent) {
            this.parent = Optional.of(parent.id());
            return this;
        }

        public Builder display(ItemStack icon, Component title, Component description, ResourceLocation background, AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
            this.display = Optional.of(new DisplayInfo(icon, title, description, Optional.ofNullable(background), type, showToast, announceChat, hidden));
            return this;
        }

        public Builder display(ItemLike icon, Component title, Component description, ResourceLocation background, AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
            return display(new ItemStack(icon, 1), title, description, background, type, showToast, announceChat, hidden);
        }

        public Builder rewards(AdvancementRewards rewards) {
            this.rewards = rewards;
            return this;
        }

        public Builder addCriterion(String name, Criterion<?> criterion) {
            if (criteria.put(name, criterion) != null) throw new IllegalArgumentException("Duplicate criterion " + name);
            return this;
        }

        public Builder requirements(AdvancementRequirements.Strategy strategy) {
            this.requirementsStrategy = strategy;
            return this;
        }

        public AdvancementHolder build(ResourceLocation id) {
            return new AdvancementHolder(id, new Advancement(parent, display, rewards, new LinkedHashMap<>(criteria), requirementsStrategy.create(criteria.keySet())));
        }

        public AdvancementHolder save(Consumer<AdvancementHolder> output, String id) {
            AdvancementHolder holder = build(ResourceLocation.parse(id));
            output.accept(holder);
            return holder;
        }
    }
}
