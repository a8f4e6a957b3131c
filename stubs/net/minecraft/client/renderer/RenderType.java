// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a kind of drawing (solid, cutout, translucent) with its texture; equal when both match.
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public static RenderType entitySolid(ResourceLocation location) {
        return new RenderType("entity_solid", location);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation location) {
        return new RenderType("entity_cutout_no_cull", location);
    }

    public static RenderType entityTranslucent(ResourceLocation location) {
        return new RenderType("entity_translucent", location);
    }

    /** Stand-in: the name of this kind of drawing, e.g. entity_solid. */
    public String name() {
        return name;
    }

    /** Stand-in: the texture drawn with. */
    public ResourceLocation texture() {
        return texture;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RenderType o && name.equals(o.name) && texture.equals(o.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture);
    }

    @Override
    public String toString() {
        return name + "(" + texture + ")";
    }
}
