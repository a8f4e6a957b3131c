// Plain stand-in of the host (NeoForge 21.1): a global loot modifier, written as {"type": its codec's id, ...its fields}.
package net.neoforged.neoforge.common.loot;

import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public interface IGlobalLootModifier {
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = LootItemCondition.DIRECT_CODEC.listOf().xmap(list -> list.toArray(LootItemCondition[]::new), List::of);
    /**
     * Reading always throws in this stub, whereas NeoForge's direct codec dispatches on the
     * serializer id in "type" and can decode modifiers as well as encode them.
     */
    Codec<IGlobalLootModifier> DIRECT_CODEC = Codec.of(IGlobalLootModifier::encode, json -> {
        throw new UnsupportedOperationException("The stand-in writes loot modifiers and reads none");
    });

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    MapCodec<? extends IGlobalLootModifier> codec();

    @SuppressWarnings("unchecked")
    private static JsonElement encode(IGlobalLootModifier modifier) {
        ResourceLocation type = NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getKey(modifier.codec());
        if (type == null) throw new IllegalStateException("Unregistered global loot modifier codec of " + modifier);
        JsonObject json = new JsonObject();
        json.addProperty("type", type.toString());
        ((MapCodec<IGlobalLootModifier>) modifier.codec()).encode(modifier, json);
        return json;
    }
}
