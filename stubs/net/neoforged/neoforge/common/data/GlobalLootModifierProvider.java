// Plain stand-in of the host (NeoForge 21.1): writes a mod's global loot modifiers to data/<ns>/loot_modifiers/ and lists them in data/neoforge/loot_modifiers/global_loot_modifiers.json.
package net.neoforged.neoforge.common.data;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final String modid;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();

    public GlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, String modid) {
        this.output = output;
        this.registries = registries;
        this.modid = modid;
    }

    protected abstract void start();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenCompose(provider -> {
            toSerialize.clear();
            start();
            Path modifiers = output.getOutputFolder(PackOutput.Target.DATA_PACK).resolve(modid).resolve("loot_modifiers");
            JsonArray entries = new JsonArray();
            toSerialize.forEach((name, modifier) -> {
                entries.add(ResourceLocation.fromNamespaceAndPath(modid, name).toString());
                DataProvider.saveStable(cache, IGlobalLootModifier.DIRECT_CODEC.encode(modifier), modifiers.resolve(name + ".json"));
            });
            JsonObject list = new JsonObject();
            list.addProperty("replace", false);
            list.add("entries", entries);
            return DataProvider.saveStable(cache, list, output.getOutputFolder(PackOutput.Target.DATA_PACK).resolve("neoforge").resolve("loot_modifiers").resolve("global_loot_modifiers.json"));
        });
    }

    /** Adds a modifier under the name; the stand-in writes no load conditions, so it takes none. */
    public <T extends IGlobalLootModifier> void add(String modifier, T instance, ICondition... conditions) {
        if (conditions.length > 0) throw new UnsupportedOperationException("The stand-in writes no load conditions");
        toSerialize.put(modifier, instance);
    }

    @Override
    public String getName() { return "Global Loot Modifiers : " + modid; }
}
