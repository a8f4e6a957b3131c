// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a saved list of tags.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override
    public Tag get(int index) { return list.get(index); }

    @Override
    public Tag set(int index, Tag tag) { return list.set(index, tag); }

    /**
     * Takes any tag type, where the game throws UnsupportedOperationException on a type that
     * differs from the list's.
     */
    @Override
    public void add(int index, Tag tag) { list.add(index, tag); }

    @Override
    public Tag remove(int index) { return list.remove(index); }

    @Override
    public int size() { return list.size(); }

    public byte getElementType() { return list.isEmpty() ? TAG_END : list.get(0).getId(); }

    public float getFloat(int index) { return index < size() && get(index) instanceof NumericTag n ? n.getAsFloat() : 0.0F; }

    public double getDouble(int index) { return index < size() && get(index) instanceof NumericTag n ? n.getAsDouble() : 0.0; }

    @Override
    public byte getId() { return TAG_LIST; }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        list.forEach(t -> copy.add(t.copy()));
        return copy;
    }

    @Override
    public String getAsString() { return list.toString(); }
}
