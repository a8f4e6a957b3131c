// Plain stand-in of the host (Minecraft 1.21.1): how an advancement is shown (icon, title, description, frame, flags).
package net.minecraft.advancements;

import java.util.Locale;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike the game's class, this one keeps no x and y position for the advancement tab layout.
 */
public class DisplayInfo {
    public static final Codec<DisplayInfo> CODEC = Codec.of(DisplayInfo::write, DisplayInfo::read);
    private final ItemStack icon;
    private final Component title;
    private final Component description;
    private final Optional<ResourceLocation> background;
    private final AdvancementType type;
    private final boolean showToast;
    private final boolean announceChat;
    private final boolean hidden;

    public DisplayInfo(ItemStack icon, Component title, Component description, Optional<ResourceLocation> background, AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.background = background;
        this.type = type;
        this.showToast = showToast;
        this.announceChat = announceChat;
        this.hidden = hidden;
    }

    public ItemStack getIcon() { return icon; }

    public Component getTitle() { return title; }

    public Component getDescription() { return description; }

    public Optional<ResourceLocation> getBackground() { return background; }

    public AdvancementType getType() { return type; }

    public boolean shouldShowToast() { return showToast; }

    public boolean shouldAnnounceChat() { return announceChat; }

    public boolean isHidden() { return hidden; }

    private static JsonElement write(DisplayInfo display) {
        JsonObject json = new JsonObject();
        JsonObject icon = new JsonObject();
        // Only the item id and count are written, whereas the game's item stack codec also writes
        // the stack's data components.
        icon.addProperty("id", BuiltInRegistries.ITEM.getKey(display.icon.getItem()).toString());
        icon.addProperty("count", display.icon.getCount());
        json.add("icon", icon);
        json.add("title", writeText(display.title));
        json.add("description", writeText(display.description));
        display.background.ifPresent(bg -> json.addProperty("background", bg.toString()));
        json.addProperty("frame", display.type.getSerializedName());
        json.addProperty("show_toast", display.showToast);
        json.addProperty("announce_to_chat", display.announceChat);
        json.addProperty("hidden", display.hidden);
        return json;
    }

    private static DisplayInfo read(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        JsonObject icon = json.getAsJsonObject("icon");
        return new DisplayInfo(
                new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(icon.get("id").getAsString())), icon.has("count") ? icon.get("count").getAsInt() : 1),
                readText(json.getAsJsonObject("title")),
                readText(json.getAsJsonObject("description")),
                json.has("background") ? Optional.of(ResourceLocation.parse(json.get("background").getAsString())) : Optional.empty(),
                json.has("frame") ? AdvancementType.CODEC.decode(json.get("frame")) : AdvancementType.TASK,
                !json.has("show_toast") || json.get("show_toast").getAsBoolean(),
                !json.has("announce_to_chat") || json.get("announce_to_chat").getAsBoolean(),
                json.has("hidden") && json.get("hidden").getAsBoolean());
    }

    /** Stand-in: the text of a component as {"translate": key} or {"text": text}, with its colour. */
    private static JsonObject writeText(Component text) {
        JsonObject json = new JsonObject();
        if (text instanceof MutableComponent m && m.getKey() != null) json.addProperty("translate", m.getKey());
        else json.addProperty("text", text.getContentsString());
        // Of the style only the colour is kept; bold, italic and other formats, and translation
        // arguments, are dropped, unlike the game's component codec.
        ChatFormatting color = text.getStyle().getColorFormat();
        if (color != null) json.addProperty("color", color.name().toLowerCase(Locale.ROOT));
        return json;
    }

    private static MutableComponent readText(JsonObject json) {
        MutableComponent text = json.has("translate") ? Component.translatable(json.get("translate").getAsString()) : Component.literal(json.get("text").getAsString());
        return json.has("color") ? text.withStyle(ChatFormatting.valueOf(json.get("color").getAsString().toUpperCase(Locale.ROOT))) : text;
    }
}
