// Plain stand-in of the host (Minecraft 1.21.1): the configuration of a feature.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
