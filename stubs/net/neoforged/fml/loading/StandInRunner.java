// Plain stand-in of the host (NeoForge 21.1 FML): the short runner that does the loader's part with this mod, and no more.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.ParallelDispatchEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

/**
 * Usage: {@code client}, {@code server} or {@code data <folder>}. The game folder (config/) is the
 * system property {@code standin.gameDir} (default {@code run}); other mods named as loaded are
 * the comma-separated property {@code standin.mods}.
 */
public final class StandInRunner {
    private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger("FML");
    private static IEventBus modBus;
    private static ModContainer container;
    private static MinecraftServer server;

    private StandInRunner() {
    }

    public static void main(String[] args) {
        Path gameDir = Path.of(System.getProperty("standin.gameDir", "run"));
        String mode = args.length > 0 ? args[0] : "client";
        switch (mode) {
            case "client" -> startClient(gameDir);
            case "server" -> startServer(gameDir);
            case "data" -> runData(gameDir, Path.of(args.length > 1 ? args[1] : "generated"));
            default -> throw new IllegalArgumentException("Unknown run " + mode + "; use client, server or data <folder>");
        }
    }

    public static ModContainer container() { return container; }

    public static IEventBus modBus() { return modBus; }

    public static MinecraftServer server() { return server; }

    /** Client run: the common start, then the client's events, then the integrated server. */
    public static MinecraftServer startClient(Path gameDir) {
        start(Dist.CLIENT, gameDir);
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        post(new FMLClientSetupEvent());
        Minecraft.getInstance().reloadResourcePacks();
        return startIntegratedServer();
    }

    /** Server run: the common start, then the server. */
    public static MinecraftServer startServer(Path gameDir) {
        start(Dist.DEDICATED_SERVER, gameDir);
        modBus.post(new EntityAttributeCreationEvent());
        return startIntegratedServer();
    }

    /** Data run: the common start, then the mod's providers run into the output folder. */
    public static void runData(Path gameDir, Path output) {
        start(Dist.CLIENT, gameDir);
        DataGenerator generator = new DataGenerator(output);
        modBus.post(new GatherDataEvent(container, generator, new ExistingFileHelper(), CompletableFuture.completedFuture(generator.registries())));
        generator.run();
    }

    /** Steps 1 to 4 of the loader: construct the mod, register its subscribers, fire the registrations, load its config and set it up. */
    public static ModContainer start(Dist dist, Path gameDir) {
        if (container != null) throw new IllegalStateException("The mod is already started in this JVM");
        FMLEnvironment.dist = dist;
        Bootstrap.bootStrap();
        String modId = findModId();
        ModList.get().add("minecraft");
        ModList.get().add("neoforge");
        ModList.get().add(modId);
        Arrays.stream(System.getProperty("standin.mods", "").split(",")).filter(s -> !s.isBlank()).forEach(ModList.get()::add);
        modBus = BusBuilder.builder().markerType(IModBusEvent.class).allowPerPhasePost().build();
        container = new ModContainer(modId, modBus);
        List<Class<?>> classes = modClasses(modId);
        // The mod itself, then the stand-ins of other mods that this run names as loaded (they share its bus).
        for (String id : ModList.get().ids()) {
            // The loader also accepts mod constructors taking Dist or any subset of these
            // arguments in any order; this one finds only the public (IEventBus, ModContainer)
            // constructor.
            classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id)).findFirst().ifPresentOrElse(StandInRunner::construct, () -> {
                if (id.equals(modId)) throw new IllegalStateException("No @Mod class for " + modId);
            });
        }
        classes.stream().filter(c -> c.isAnnotationPresent(EventBusSubscriber.class)).forEach(c -> subscribe(c, dist, modId));
        fireRegistrations();
        loadConfigs(gameDir);
        post(new FMLCommonSetupEvent());
        return container;
    }

    /** Reads every registered config file (writing it first when absent) and posts its loading event. */
    public static void loadConfigs(Path gameDir) {
        // Every type is read here, from config/, before common setup; the game reads a SERVER
        // config from the world's serverconfig folder only when a server starts.
        for (ModConfig config : container.getConfigs()) {
            ((ModConfigSpec) config.getSpec()).load(gameDir.resolve("config").resolve(config.getFileName()));
            modBus.post(new ModConfigEvent.Loading(config));
        }
    }

    private static MinecraftServer startIntegratedServer() {
        server = new MinecraftServer();
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
        return server;
    }

    /**
     * The loader dispatches this event to mods in parallel; here listeners run on the calling
     * thread, then the queued work runs right after.
     */
    private static void post(ParallelDispatchEvent event) {
        modBus.post(event);
        event.runEnqueuedWork();
    }

    private static void construct(Class<?> modClass) {
        try {
            modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("The mod's constructor failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Listeners of mod-bus events go on the mod bus, the others on the game bus, as NeoForge 21.1 routes them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void subscribe(Class<?> type, Dist dist, String modId) {
        EventBusSubscriber annotation = type.getAnnotation(EventBusSubscriber.class);
        if (!annotation.modid().isEmpty() && !annotation.modid().equals(modId)) return;
        if (!Arrays.asList(annotation.value()).contains(dist)) return;
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || !Modifier.isStatic(method.getModifiers())) continue;
            Class<? extends Event> eventType = (Class<? extends Event>) method.getParameterTypes()[0];
            method.setAccessible(true);
            IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
            bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), (Class) eventType, (Consumer<Event>) event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /**
     * Sound events, blocks, entity types, items and block entity types first, in the game's order (the spawn egg reads the
     * entity type while items register), then the rest.
     */
    private static void fireRegistrations() {
        List<ResourceKey<? extends Registry<?>>> order = new ArrayList<>(List.of(Registries.SOUND_EVENT, Registries.BLOCK, Registries.ENTITY_TYPE,
                Registries.ITEM, Registries.BLOCK_ENTITY_TYPE));
        BuiltInRegistries.REGISTRY.stream().map(Registry::key).filter(k -> !order.contains(k)).forEach(order::add);
        for (ResourceKey<? extends Registry<?>> key : order) {
            modBus.post(new net.neoforged.neoforge.registries.RegisterEvent(key, BuiltInRegistries.REGISTRY.get(key.location())));
        }
    }

    private static String findModId() {
        try (InputStream in = StandInRunner.class.getClassLoader().getResourceAsStream("META-INF/neoforge.mods.toml")) {
            if (in == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the classpath");
            Config toml = TomlFormat.instance().createParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<Config> mods = toml.get("mods");
            // Only the first [[mods]] entry is taken; the loader would load every mod the file
            // lists.
            return mods.get(0).get("modId");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The classes of the folder that holds the mod's metadata which carry the loader's annotations, found by their bytes before loading. */
    private static List<Class<?>> modClasses(String modId) {
        URL toml = StandInRunner.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        try {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            byte[] mod = "Lnet/neoforged/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
            byte[] subscriber = "Lnet/neoforged/fml/common/EventBusSubscriber;".getBytes(StandardCharsets.UTF_8);
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    byte[] bytes = Files.readAllBytes(file);
                    if (contains(bytes, mod) || contains(bytes, subscriber)) {
                        String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
                        classes.add(Class.forName(name.substring(0, name.length() - 6), false, StandInRunner.class.getClassLoader()));
                    }
                }
            }
            return classes;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot scan the classes of " + modId, e);
        }
    }

    private static boolean contains(byte[] haystack, byte[] needle) {
        outer:
        for (int i = 0; i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) continue outer;
            }
            return true;
        }
        return false;
    }
}
