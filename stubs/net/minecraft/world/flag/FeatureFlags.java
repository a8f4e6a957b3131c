// Plain stand-in of the host (Minecraft 1.21.1): the game's feature flag registry and its default set.
package net.minecraft.world.flag;

import java.util.Set;

public class FeatureFlags {
    public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry(Set.of("vanilla"));
    public static final FeatureFlagSet DEFAULT_FLAGS = REGISTRY.allFlags();
}
