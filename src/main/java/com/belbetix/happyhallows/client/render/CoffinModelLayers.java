/*
 * Names the three "main" model layer locations: the coffin renderer bakes the half and foot
 * layers, and the ghost renderer bakes the ghost layer. The layer definitions must be registered
 * under these same locations.
 */
package com.belbetix.happyhallows.client.render;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class CoffinModelLayers {
    public static final ModelLayerLocation COFFIN_HALF = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("happyhallows", "coffin_half"), "main");
    public static final ModelLayerLocation COFFIN_FOOT = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("happyhallows", "coffin_foot"), "main");
    public static final ModelLayerLocation GHOST = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("happyhallows", "ghost"), "main");
}
