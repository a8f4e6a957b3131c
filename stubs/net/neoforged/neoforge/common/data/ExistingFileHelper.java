// Plain stand-in of the host (NeoForge 21.1): what data providers ask about existing resources. A mod's file exists when it is in
// the resources on the classpath or was generated earlier in the same run; the game's own (minecraft:) assets are not here and
// count as present.
package net.neoforged.neoforge.common.data;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final Set<String> generated = new HashSet<>();

    public ExistingFileHelper() {
    }

    /** Whether assets/<namespace>/<pathPrefix>/<path><pathSuffix> exists, e.g. a model (models, .json) or a texture (textures, .png). */
    public boolean exists(ResourceLocation loc, String pathSuffix, String pathPrefix) {
        String path = assetPath(loc, pathSuffix, pathPrefix);
        return loc.getNamespace().equals("minecraft") || generated.contains(path)
                || ExistingFileHelper.class.getClassLoader().getResource(path) != null;
    }

    public void trackGenerated(ResourceLocation loc, String pathSuffix, String pathPrefix) {
        generated.add(assetPath(loc, pathSuffix, pathPrefix));
    }

    private static String assetPath(ResourceLocation loc, String pathSuffix, String pathPrefix) {
        return "assets/" + loc.getNamespace() + "/" + pathPrefix + "/" + loc.getPath() + pathSuffix;
    }
}
