package com.belbetix.happyhallows.client.render;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * The foot half of the coffin, drawn by CoffinBlockEntityRenderer, in the head half's frame.
 * Model z = 0 is the edge that meets the head.
 */
public class CoffinFootModel {

    /**
     * foot_part holds the 11-pixel-high box and its child foot_lid, shaped as the head half's.
     */
    public static LayerDefinition createBodyLayer() {
        return CoffinHeadModel.createHalf("foot_part", "foot_lid");
    }
}
