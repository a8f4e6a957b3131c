/*
 * Builds the two biome modifiers that add this mod's placed features to overworld biomes during
 * data generation. The keys are created first from names passed through HappyHallows.prefix.
 * bootstrap then looks up placed features and biomes from the context and registers one
 * AddFeaturesBiomeModifier per key: pines for the cold-biome tag and gravestones for a fixed list
 * of biomes.
 */
package com.belbetix.happyhallows.init;

import com.belbetix.happyhallows.HappyHallows;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class MMHBiomeModifiers {

    public static final ResourceKey<BiomeModifier> ADD_PINE_TREES_OVERWORLD_KEY =
            registerKey("add_pines_overworld_mhh");

    public static final ResourceKey<BiomeModifier> ADD_GRAVES_OVERWORLD_KEY =
            registerKey("add_graves_overworld_mhh");

    /**
     * Every lookup uses getOrThrow, so a missing placed-feature or biome key makes the bootstrap
     * fail instead of registering a modifier with an empty set.
     */
    public static void bootstrap(BootstrapContext<BiomeModifier> context) {
        HolderGetter<PlacedFeature> placedFeatures = context.lookup(Registries.PLACED_FEATURE);
        // Graves match only the six exact biome keys listed. Variants such as sunflower plains or
        // eroded badlands are separate keys and get no graves. Both modifiers place their feature
        // in the vegetal decoration step.
        HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);

        // aggiunta pini solo nei biomi IS_COLD
        context.register(ADD_PINE_TREES_OVERWORLD_KEY, new BiomeModifiers.AddFeaturesBiomeModifier(
                biomes.getOrThrow(Tags.Biomes.IS_COLD),
                HolderSet.direct(new Holder[]{placedFeatures.getOrThrow(MMHPlacedFeatures.PINE_PLACEMENT)}),
                GenerationStep.Decoration.VEGETAL_DECORATION));


        // aggiunta tombe solo nei biomi desert, badlands, meadow, swamp, plains e savanna
        context.register(ADD_GRAVES_OVERWORLD_KEY, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(new Holder[]{
                        biomes.getOrThrow(Biomes.DESERT),
                        biomes.getOrThrow(Biomes.BADLANDS),
                        biomes.getOrThrow(Biomes.MEADOW),
                        biomes.getOrThrow(Biomes.SWAMP),
                        biomes.getOrThrow(Biomes.PLAINS),
                        biomes.getOrThrow(Biomes.SAVANNA)
                }),
                HolderSet.direct(new Holder[]{placedFeatures.getOrThrow(MMHPlacedFeatures.GRAVESTONE_PLACEMENT)}),
                GenerationStep.Decoration.VEGETAL_DECORATION));
    }

    /**
     * Creates the key in NeoForge's biome modifier registry, with the name namespaced by
     * HappyHallows.prefix, so both constants above are keyed the same way.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, HappyHallows.prefix(name));
    }

}
