package com.belbetix.happyhallows.client.render;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * The head half of the coffin, drawn by CoffinBlockEntityRenderer. Its frame puts the block floor
 * at model y = 24 and the block within model x -16 to 0 and z 0 to 16.
 * Model z = 16 is the edge that meets the foot.
 */
public class CoffinHeadModel {

    /**
     * head_part holds the 11-pixel-high box and its child head_lid. The lid is a one-pixel plank on
     * top, pivoted on its long edge at x = -1, so the renderer's zRot swings it open about Z.
     */
    public static LayerDefinition createBodyLayer() {
        return createHalf("head_part", "head_lid");
    }

    /**
     * Both halves share this geometry under their own part names. Texture 64 x 64: the half's
     * texture must be that size.
     */
    static LayerDefinition createHalf(String partName, String lidName) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition part = mesh.getRoot().addOrReplaceChild(partName, CubeListBuilder.create().texOffs(0, 0)
                .addBox(-15.0F, 13.0F, 0.0F, 14.0F, 11.0F, 16.0F), PartPose.ZERO);
        part.addOrReplaceChild(lidName, CubeListBuilder.create().texOffs(0, 27)
                .addBox(-14.0F, -1.0F, 0.0F, 14.0F, 1.0F, 16.0F), PartPose.offset(-1.0F, 13.0F, 0.0F));
        return LayerDefinition.create(mesh, 64, 64);
    }
}
