// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): builds the tags of one registry and writes data/<ns>/tags/<registry>/<path>.json.
package net.minecraft.data.tags;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagBuilder;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput.PathProvider pathProvider;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final Map<ResourceLocation, TagBuilder> builders = new LinkedHashMap<>();
    protected final String modId;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final CompletableFuture<TagLookup<T>> contentsDone = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createRegistryTagsPathProvider(registryKey);
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        // The ExistingFileHelper argument is ignored here. NeoForge's provider keeps it and
        // consults it when checking whether the tags a tag refers to exist.
        this.modId = modId;
    }

    @Override
    public String getName() { return "Tags for " + registryKey.location() + " mod id " + modId; }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected CompletableFuture<HolderLookup.Provider> createContentsProvider() {
        return lookupProvider;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        return createContentsProvider().thenCompose(provider -> {
            builders.clear();
            addTags(provider);
            contentsDone.complete(tag -> Optional.ofNullable(builders.get(tag.location())));
            // Every builder is written as it stands. The game's provider first fails the run with
            // a "missing following references" error when a required entry is neither a registry
            // element nor a known tag.
            return CompletableFuture.allOf(builders.entrySet().stream().map(entry -> {
                JsonArray values = new JsonArray();
                entry.getValue().build().forEach(id -> values.add(id.toString()));
                JsonObject json = new JsonObject();
                json.add("values", values);
                return DataProvider.saveStable(output, json, pathProvider.json(entry.getKey()));
            }).toArray(CompletableFuture[]::new));
        });
    }

    protected TagAppender<T> tag(TagKey<T> tag) {
        return new TagAppender<>(getOrCreateRawBuilder(tag));
    }

    protected TagBuilder getOrCreateRawBuilder(TagKey<T> tag) {
        return builders.computeIfAbsent(tag.location(), id -> TagBuilder.create());
    }

    public CompletableFuture<TagLookup<T>> contentsGetter() {
        return contentsDone;
    }

    public interface TagLookup<T> extends Function<TagKey<T>, Optional<TagBuilder>> {
        default boolean contains(TagKey<T> key) {
            return apply(key).isPresent();
        }
    }

    public static class TagAppender<T> {
        protected final TagBuilder builder;

        protected TagAppender(TagBuilder builder) {
            this.builder = builder;
        }

        public TagAppender<T> add(ResourceKey<T> key) {
            builder.addElement(key.location());
            return this;
        }
    }
}
