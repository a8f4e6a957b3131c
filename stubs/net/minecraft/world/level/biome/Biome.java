// Plain stand-in of the host (Minecraft 1.21.1): a biome; the stand-in generates no terrain, so it holds nothing but its identity in the registry.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;

public final class Biome {
    public static final Codec<HolderSet<Biome>> LIST_CODEC = RegistryCodecs.homogeneousList(Registries.BIOME);

    Biome() {
    }
}
