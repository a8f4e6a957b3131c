// Plain stand-in of the host (Minecraft 1.21.1): the steps of biome decoration features are added in.
package net.minecraft.world.level.levelgen;

import java.util.Arrays;

import com.mojang.serialization.Codec;

import net.minecraft.util.StringRepresentable;

public class GenerationStep {
    public enum Decoration implements StringRepresentable {
        /**
         * Only vegetal decoration exists in this stub, one of the game's eleven steps.
         */
        VEGETAL_DECORATION("vegetal_decoration");

        public static final Codec<Decoration> CODEC = Codec.STRING.xmap(name -> Arrays.stream(values()).filter(d -> d.name.equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown decoration step " + name)), Decoration::getSerializedName);
        private final String name;

        Decoration(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() { return name; }
    }
}
