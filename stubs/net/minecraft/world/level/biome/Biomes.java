// Plain stand-in of the host (Minecraft 1.21.1): the keys of the vanilla biomes the mod names.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public abstract class Biomes {
    private static final List<ResourceKey<Biome>> KEYS = new ArrayList<>();
    public static final ResourceKey<Biome> PLAINS = register("plains");
    public static final ResourceKey<Biome> DESERT = register("desert");
    public static final ResourceKey<Biome> SWAMP = register("swamp");
    public static final ResourceKey<Biome> MEADOW = register("meadow");
    public static final ResourceKey<Biome> SAVANNA = register("savanna");
    public static final ResourceKey<Biome> BADLANDS = register("badlands");

    private static ResourceKey<Biome> register(String name) {
        ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(name));
        KEYS.add(key);
        return key;
    }

    /** Stand-in: a biome registry holding a plain biome under each key above. */
    public static Registry<Biome> createRegistry() {
        Registry<Biome> registry = new MappedRegistry<>(Registries.BIOME);
        KEYS.forEach(key -> registry.register(key, new Biome()));
        return registry;
    }
}
