// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a line of text ready to draw, holding its plain text.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

@FunctionalInterface
public interface FormattedCharSequence {
    /** Stand-in: the plain text of this sequence. */
    String text();

    static FormattedCharSequence forward(String text, Style style) {
        return () -> text;
    }
}
