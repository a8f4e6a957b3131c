// Plain stand-in of the host (Minecraft 1.21.1): an entity that has a variant.
package net.minecraft.world.entity;

public interface VariantHolder<T> {
    void setVariant(T variant);

    T getVariant();
}
