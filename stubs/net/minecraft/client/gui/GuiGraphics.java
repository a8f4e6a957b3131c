// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a GUI draw context that records the text and images drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    /** Stand-in: every text drawn, in order, with the pose matrix it was drawn at. */
    public final List<DrawnText> texts = new ArrayList<>();
    /** Stand-in: every image drawn, in order, with the pose matrix it was drawn at. */
    public final List<DrawnBlit> blits = new ArrayList<>();

    public PoseStack pose() {
        return pose;
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        texts.add(new DrawnText(text, x, y, color, dropShadow, new Matrix4f(pose.last().pose())));
        return x + font.width(text) + (dropShadow ? 1 : 0);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, color, dropShadow);
    }

    public int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.text(), x, y, color, dropShadow);
    }

    public void blit(ResourceLocation atlasLocation, int x, int y, int blitOffset, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        blits.add(new DrawnBlit(atlasLocation, x, y, blitOffset, uOffset, vOffset, width, height, textureWidth, textureHeight, new Matrix4f(pose.last().pose())));
    }

    /** Stand-in: a text drawn. */
    public record DrawnText(String text, int x, int y, int color, boolean dropShadow, Matrix4f pose) {
    }

    /** Stand-in: an image drawn from a texture. */
    public record DrawnBlit(ResourceLocation texture, int x, int y, int blitOffset, float u, float v, int width, int height, int textureWidth, int textureHeight, Matrix4f pose) {
    }
}
