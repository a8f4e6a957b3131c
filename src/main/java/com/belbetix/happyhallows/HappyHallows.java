/*
 * Bootstraps the mod: the constructor hooks setup and attribute listeners onto the mod event bus,
 * attaches every deferred registry so its entries are created during registration, registers this
 * instance on the game event bus, and installs the common config. Later lifecycle events then
 * consume those registered objects: common setup builds the coffin shapes, attribute creation
 * gives the ghost its stats, and the client-only nested subscriber binds the coffin and ghost
 * renderers and model layers. The shared MODID namespaces everything, and prefix turns a name into
 * a resource location under it.
 */
package com.belbetix.happyhallows;

import com.belbetix.happyhallows.block.bed.CoffinBlock;
import com.belbetix.happyhallows.block.entity.bed.CoffinShapes;
import com.belbetix.happyhallows.client.model.GhostModel;
import com.belbetix.happyhallows.client.render.CoffinBlockEntityRenderer;
import com.belbetix.happyhallows.client.render.CoffinFootModel;
import com.belbetix.happyhallows.client.render.CoffinHeadModel;
import com.belbetix.happyhallows.client.render.CoffinModelLayers;
import com.belbetix.happyhallows.client.render.GhostEntityRenderer;
import com.belbetix.happyhallows.entity.GhostEntity;
import com.belbetix.happyhallows.init.MMHAdvancements;
import com.belbetix.happyhallows.init.MMHArmorMaterials;
import com.belbetix.happyhallows.init.MMHBlockEntities;
import com.belbetix.happyhallows.init.MMHBlocks;
import com.belbetix.happyhallows.init.MMHCreativeTabs;
import com.belbetix.happyhallows.init.MMHEntities;
import com.belbetix.happyhallows.init.MMHItems;
import com.belbetix.happyhallows.init.ModSounds;
import com.belbetix.happyhallows.loot.MMHGlobalLootModifiers;
import com.mojang.logging.LogUtils;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

@Mod(HappyHallows.MODID)
public class HappyHallows {
    public static final String MODID = "happyhallows";
    /**
     * Shared logger; the setup and server-start handlers below write to it.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    public HappyHallows(IEventBus modEventBus, ModContainer modContainer) {

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::registerAttributes);

        // Deferred registers only collect entries here; the objects exist once the mod bus fires
        // its registration events, so their .get() calls are valid only in later events such as
        // the setup handlers below.
        MMHBlocks.BLOCKS.register(modEventBus);
        MMHItems.ITEMS.register(modEventBus);
        MMHBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        MMHEntities.ENTITY_TYPES.register(modEventBus);
        MMHAdvancements.TRIGGERS.register(modEventBus);
        MMHCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        ModSounds.register(modEventBus);
        MMHArmorMaterials.ARMOR_MATERIALS.register(modEventBus);
        MMHGlobalLootModifiers.LOOT_MODIFIERS.register(modEventBus);
        // Registering the instance, rather than the class, is what lets the non-static
        // onServerStarting receive game-bus events.
        NeoForge.EVENT_BUS.register(this);

        // COMMON type means the same spec is loaded on both client and server; HappyHallowsConfig
        // reads its values when a config event fires.
        modContainer.registerConfig(ModConfig.Type.COMMON, HappyHallowsConfig.SPEC);

        // The configuration screen classes exist only on the client, so the factory is attached
        // only when running on that side.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modContainer.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        }
    }

    /**
     * Handles the mod-bus common setup event, which runs after registration.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        // Some common setup code
        LOGGER.info("HELLO FROM COMMON SETUP");
        // Needs the coffin block already registered, which holds by common setup; both sides use the shapes.
        event.enqueueWork(() -> CoffinShapes.buildShapes(MMHBlocks.COFFIN.get()));
    }

    // EntityAttributeCreationEvent is a mod-bus event of both sides; the ghost is spawned on the server.
    private void registerAttributes(EntityAttributeCreationEvent event) {
        // A fresh attribute map is built from the ghost's builder and bound to its entity type;
        // without it the ghost type has no attributes and cannot be created.
        event.put(MMHEntities.GHOST_ENTITY.get(), GhostEntity.createAttributes().build());
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Do something when the server starts
        LOGGER.info("HELLO from server starting");
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Some client setup code
            LOGGER.info("HELLO FROM CLIENT SETUP");
            // Reads the logged-in user's name from the client instance, which exists only on the
            // client side this class is limited to.
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());

            // enqueueWork defers the renderer bindings to the main thread after parallel setup,
            // since the renderer tables are shared.
            event.enqueueWork(() -> {
                BlockEntityRenderers.register(MMHBlockEntities.COFFIN_BE.get(), CoffinBlockEntityRenderer::new);
                EntityRenderers.register(MMHEntities.GHOST_ENTITY.get(), GhostEntityRenderer::new);
            });
        }

        /**
         * Fires before the renderers are built, so every layer a renderer looks up must be defined
         * here.
         */
        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // This is what allows us to get the Coffin model to work.
            event.registerLayerDefinition(CoffinModelLayers.COFFIN_HALF, CoffinHeadModel::createBodyLayer);
            event.registerLayerDefinition(CoffinModelLayers.COFFIN_FOOT, CoffinFootModel::createBodyLayer);
            event.registerLayerDefinition(CoffinModelLayers.GHOST, GhostModel::createBodyLayer);
        }
    }
    /**
     * Lowercases with the root locale so the path does not depend on the system language;
     * prefix("Coffin") gives happyhallows:coffin.
     */
    public static ResourceLocation prefix(String name) {
        return ResourceLocation.fromNamespaceAndPath(MODID, name.toLowerCase(Locale.ROOT));
    }

}
