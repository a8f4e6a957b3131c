// Plain stand-in of the host (Minecraft 1.21.1): the entries of a tag being built for a tag file.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class TagBuilder {
    private final List<ResourceLocation> entries = new ArrayList<>();

    public static TagBuilder create() {
        return new TagBuilder();
    }

    public TagBuilder addElement(ResourceLocation id) {
        entries.add(id);
        return this;
    }

    public List<ResourceLocation> build() {
        return List.copyOf(entries);
    }
}
