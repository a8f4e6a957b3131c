/*
 * Opens the mod's config screen through the factory the mod container registers, then checks the
 * listed entries and one rendered label.
 */
package com.belbetix.happyhallows.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.happyhallows.TestGame;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.MutableComponent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.StandInRunner;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.Test;

class ConfigScreenTest {

    @Test
    void factoryBuildsTheScreenListingTheSixEntries() {
        TestGame.server();
        ModContainer mod = StandInRunner.container();
        // The factory is looked up on the mod container, so the test fails if no config screen
        // factory is registered. The parent screen passed is null.
        Minecraft.getInstance().setScreen(mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null));
        ConfigurationScreen screen = (ConfigurationScreen) Minecraft.getInstance().screen;
        assertEquals(List.of("mobs_wear_costumes", "mobs_drop_costumes", "mobs_drop_bags", "ghost_spawn", "boss_mode", "crystal_ball_can_summon"),
                screen.entries.stream().map(c -> ((MutableComponent) c).getKey().replace("happyhallows.configuration.", "")).toList());
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        // A render must resolve at least one entry's key to its English label.
        assertTrue(graphics.texts.stream().anyMatch(t -> t.text().equals("Boss Mode")));
    }
}
