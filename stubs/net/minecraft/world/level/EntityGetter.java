// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): anything entities can be looked up in.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public interface EntityGetter {
    List<Entity> getEntities(@Nullable Entity except, AABB area, Predicate<? super Entity> filter);

    <T extends Entity> List<T> getEntities(EntityTypeTest<Entity, T> test, AABB area, Predicate<? super T> filter);

    List<? extends Player> players();

    /**
     * Every entity passes here, while the game's version leaves out spectators; the same holds for
     * the class lookup below.
     */
    default List<Entity> getEntities(@Nullable Entity except, AABB area) { return getEntities(except, area, e -> true); }

    default <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        return getEntities(EntityTypeTest.forClass(type), area, filter);
    }

    default <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) { return getEntitiesOfClass(type, area, e -> true); }

    @Nullable
    default Player getPlayerByUUID(UUID uuid) {
        return players().stream().filter(p -> uuid.equals(p.getUUID())).findFirst().orElse(null);
    }
}
