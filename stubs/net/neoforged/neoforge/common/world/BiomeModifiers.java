// Plain stand-in of the host (NeoForge 21.1): NeoForge's own biome modifiers.
package net.neoforged.neoforge.common.world;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class BiomeModifiers {
    private BiomeModifiers() {
    }

    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features, GenerationStep.Decoration step) implements BiomeModifier {
        /** Stand-in: registered as neoforge:add_features when first used, where NeoForge registers it at start. */
        public static final MapCodec<AddFeaturesBiomeModifier> CODEC = Registry.register(NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS, "neoforge:add_features",
                RecordCodecBuilder.mapCodec(instance -> instance.group(
                        Biome.LIST_CODEC.fieldOf("biomes").forGetter(AddFeaturesBiomeModifier::biomes),
                        PlacedFeature.LIST_CODEC.fieldOf("features").forGetter(AddFeaturesBiomeModifier::features),
                        GenerationStep.Decoration.CODEC.fieldOf("step").forGetter(AddFeaturesBiomeModifier::step)
                ).apply(instance, AddFeaturesBiomeModifier::new)));

        @Override
        public MapCodec<? extends BiomeModifier> codec() { return CODEC; }
    }
}
