// Plain stand-in of the host (Minecraft 1.21.1): a tree: trunk and foliage blocks and placers, its minimum size and options, kept as the game writes them.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

public class TreeConfiguration implements FeatureConfiguration {
    /**
     * Writing returns a deep copy of the stored JSON, but reading throws, unlike the game's codec,
     * which decodes trees.
     */
    public static final Codec<TreeConfiguration> CODEC = Codec.of(config -> config.json.deepCopy(), json -> {
        throw new UnsupportedOperationException("The stand-in writes worldgen and reads none");
    });
    private final JsonObject json;

    private TreeConfiguration(JsonObject json) {
        this.json = json;
    }

    public static class TreeConfigurationBuilder {
        private final JsonObject json = new JsonObject();

        public TreeConfigurationBuilder(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer, BlockStateProvider foliageProvider, FoliagePlacer foliagePlacer, FeatureSize minimumSize) {
            json.add("trunk_provider", BlockStateProvider.CODEC.encode(trunkProvider));
            json.add("trunk_placer", TrunkPlacer.CODEC.encode(trunkPlacer));
            json.add("foliage_provider", BlockStateProvider.CODEC.encode(foliageProvider));
            json.add("foliage_placer", FoliagePlacer.CODEC.encode(foliagePlacer));
            // Dirt, an empty decorator list and no forced dirt stay fixed, because this builder
            // lacks the game's dirt, decorators and forceDirt setters.
            json.add("dirt_provider", BlockStateProvider.CODEC.encode(BlockStateProvider.simple(Blocks.DIRT)));
            json.add("minimum_size", FeatureSize.CODEC.encode(minimumSize));
            json.add("decorators", new JsonArray());
            json.addProperty("ignore_vines", false);
            json.addProperty("force_dirt", false);
        }

        public TreeConfigurationBuilder ignoreVines() {
            json.addProperty("ignore_vines", true);
            return this;
        }

        public TreeConfiguration build() {
            return new TreeConfiguration(json.deepCopy());
        }
    }
}
