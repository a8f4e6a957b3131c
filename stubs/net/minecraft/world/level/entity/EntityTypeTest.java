// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a test that picks entities of one kind out of a list.
package net.minecraft.world.level.entity;

import org.jetbrains.annotations.Nullable;

public interface EntityTypeTest<B, T extends B> {
    static <B, T extends B> EntityTypeTest<B, T> forClass(Class<T> clazz) {
        return new EntityTypeTest<>() {
            public T tryCast(B entity) { return clazz.isInstance(entity) ? clazz.cast(entity) : null; }
            public Class<? extends B> getBaseClass() { return clazz; }
        };
    }

    @Nullable
    T tryCast(B entity);

    Class<? extends B> getBaseClass();
}
