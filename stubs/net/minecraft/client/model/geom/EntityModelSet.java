// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the model layers known after a resource reload; each bake gives a fresh part tree.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class EntityModelSet {
    private Map<ModelLayerLocation, LayerDefinition> roots = Map.of();

    public ModelPart bakeLayer(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.bakeRoot();
    }

    /** The stand-in has no vanilla layers: only those registered through RegisterLayerDefinitions. */
    public void onResourceManagerReload(ResourceManager resourceManager) {
        Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
        EntityRenderersEvent.RegisterLayerDefinitions.DEFINITIONS.forEach((location, supplier) -> layers.put(location, supplier.get()));
        roots = layers;
    }
}
