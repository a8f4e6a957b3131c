// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the generic config screen: one label per config entry of the mod, and Done.
package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;
    private final Screen parent;
    /** Stand-in: the labels of the mod's config entries, in the order listed. */
    public final List<Component> entries = new ArrayList<>();

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.translatable(mod.getModId() + ".configuration.title"));
        this.mod = mod;
        this.parent = parent;
    }

    /** Each entry is labelled by the translation key modid.configuration.name, name being the last element of its path. */
    @Override
    protected void init() {
        entries.clear();
        for (ModConfig config : mod.getConfigs()) {
            if (!(config.getSpec() instanceof ModConfigSpec spec)) continue;
            for (ModConfigSpec.ConfigValue<?> value : spec.getValues()) {
                List<String> path = value.getPath();
                entries.add(Component.translatable(mod.getModId() + ".configuration." + path.get(path.size() - 1)));
            }
        }
        addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose()).bounds(width / 2 - 100, height - 26, 200, 20).build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawString(font, title, (width - font.width(title)) / 2, 8, 0xFFFFFF, true);
        for (int i = 0; i < entries.size(); i++) {
            guiGraphics.drawString(font, entries.get(i), 20, 24 + i * (font.lineHeight + 4), 0xFFFFFF, true);
        }
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }
}
