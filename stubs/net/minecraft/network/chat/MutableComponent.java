// Plain stand-in of the host (Minecraft 1.21.1): chat text that can be styled and appended to.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    static MutableComponent copyOf(Component c) {
        MutableComponent copy = c instanceof MutableComponent m ? new MutableComponent(m.literal, m.key, m.args) : Component.literal(c.getContentsString());
        copy.style = c.getStyle();
        copy.siblings.addAll(c.getSiblings());
        return copy;
    }

    /** The translation key, or null for literal text. */
    public String getKey() { return key; }

    public Object[] getArgs() { return args; }

    @Override
    public String getContentsString() {
        if (key == null) return literal;
        String format = Language.getInstance().getOrDefault(key);
        Object[] shown = new Object[args.length];
        // Component arguments are flattened to plain strings in this stub, so their styles are
        // lost, where the game keeps them as styled parts.
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
        try {
            // Uses Java's full String.format, where the game's translations only fill %s and
            // numbered %1$s slots and treat other codes such as %d as errors.
            return args.length == 0 ? format : String.format(format, shown);
        } catch (java.util.IllegalFormatException e) {
            return format;
        }
    }

    @Override
    public Style getStyle() { return style; }

    @Override
    public List<Component> getSiblings() { return siblings; }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent append(String text) { return append(Component.literal(text)); }

    public MutableComponent withStyle(ChatFormatting format) {
        style = style.applyFormat(format);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting f : formats) withStyle(f);
        return this;
    }

    @Override
    public String toString() { return getString(); }
}
