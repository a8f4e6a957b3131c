// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the client: its user, resources (assets/ on the classpath), screen and renderers.
package net.minecraft.client;

import java.net.URL;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    /** Stand-in: the GUI size every screen is given, an 854 x 480 window at GUI scale 2. */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;
    private static Minecraft instance;

    public final Font font = new Font();
    public Screen screen;
    private final User user = new User(System.getProperty("standin.user", "Dev"));
    private final ResourceManager resourceManager = Minecraft::readAsset;
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(itemRenderer, entityModels);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(itemRenderer, entityModels);

    private Minecraft() {
    }

    public static Minecraft getInstance() {
        // Created on the first call in this stub, unlike the game, where the client is built at
        // startup and this returns that one.
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public User getUser() {
        return user;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }

    /** Bakes the registered model layers, then creates the registered block entity and entity renderers. */
    public CompletableFuture<Void> reloadResourcePacks() {
        // Runs every reload at once on the calling thread and returns an already completed future,
        // unlike the game, which reloads asynchronously.
        entityModels.onResourceManagerReload(resourceManager);
        blockEntityRenderDispatcher.onResourceManagerReload(resourceManager);
        entityRenderDispatcher.onResourceManagerReload(resourceManager);
        return CompletableFuture.completedFuture(null);
    }

    public EntityModelSet getEntityModels() {
        return entityModels;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() {
        return blockEntityRenderDispatcher;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    private static Optional<Resource> readAsset(ResourceLocation location) {
        URL url = Minecraft.class.getClassLoader().getResource("assets/" + location.getNamespace() + "/" + location.getPath());
        return url == null ? Optional.empty() : Optional.of(new Resource(url::openStream));
    }
}
