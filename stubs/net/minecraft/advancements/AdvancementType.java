// Plain stand-in of the host (Minecraft 1.21.1): the frame of an advancement.
package net.minecraft.advancements;

import java.util.Locale;

import com.mojang.serialization.Codec;

import net.minecraft.util.StringRepresentable;

public enum AdvancementType implements StringRepresentable {
    TASK,
    CHALLENGE,
    GOAL;

    public static final Codec<AdvancementType> CODEC = Codec.STRING.xmap(name -> valueOf(name.toUpperCase(Locale.ROOT)), AdvancementType::getSerializedName);

    @Override
    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
