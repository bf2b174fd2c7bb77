// Stand-in for FML's mod loading (see README): reads neoforge.mods.toml, constructs the mods, registers their subscribers, loads their configs.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.MixinEnvironment;

public class ModLoader {
    private static final String MOD = Type.getDescriptor(net.neoforged.fml.common.Mod.class);
    private static final String SUBSCRIBER = Type.getDescriptor(net.neoforged.fml.common.EventBusSubscriber.class);
    private static final List<ModContainer> MODS = new ArrayList<>();
    private static Path configDir;
    private static Dist dist;

    public static List<ModContainer> getMods() {
        return MODS;
    }

    public static Path getConfigFile(ModConfig config) {
        return configDir.resolve(config.getFileName());
    }

    public static Dist getDist() {
        return dist;
    }

    public static void loadMods(Path gameDir, Dist dist) throws Exception {
        ModLoader.dist = dist;
        configDir = Files.createDirectories(gameDir.resolve("config"));
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            Config toml;
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                toml = new TomlParser().parse(reader);
            }
            if (!toml.contains("license")) throw new IllegalStateException("Missing license in " + url);
            Map<String, List<Map<String, Object>>> annotated = scan(modRoot(url));
            for (Config mod : toml.<List<Config>>get("mods")) {
                // Each mod is constructed, subscribed and configured before the next is read,
                // while FML runs each loading phase for every mod before starting the next.
                load(mod.get("modId"), annotated, dist, loader);
            }
        }
    }

    private static void load(String modId, Map<String, List<Map<String, Object>>> annotated, Dist dist, ClassLoader loader) throws Exception {
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(modId, modBus);
        for (Map<String, Object> mod : annotated.getOrDefault(MOD, List.of())) {
            if (!modId.equals(mod.get("value"))) continue;
            Constructor<?> constructor = Class.forName((String) mod.get("class"), true, loader).getConstructors()[0];
            Object[] args = new Object[constructor.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = constructor.getParameterTypes()[i];
                // Any other parameter type gets null here; FML rejects a mod constructor with a
                // parameter outside IEventBus, ModContainer, FMLModContainer and Dist.
                args[i] = type == IEventBus.class ? modBus : type == ModContainer.class ? container : type == Dist.class ? dist : null;
            }
            constructor.newInstance(args);
        }
        for (Map<String, Object> subscriber : annotated.getOrDefault(SUBSCRIBER, List.of())) {
            if (!modId.equals(subscriber.getOrDefault("modid", modId))) continue;
            @SuppressWarnings("unchecked")
            List<String[]> dists = (List<String[]>) subscriber.get("value");
            if (dists != null && dists.stream().noneMatch(d -> d[1].equals(dist.name()))) continue;
            String[] bus = (String[]) subscriber.get("bus");
            Class<?> cls = Class.forName((String) subscriber.get("class"), true, loader);
            (bus != null && bus[1].equals("MOD") ? modBus : NeoForge.EVENT_BUS).register(cls);
        }
        MODS.add(container);
        // Server configs load here too, from the config folder; NeoForge loads them per world when
        // a server starts, from its serverconfig folder.
        for (ModConfig config : loadedConfigs(container)) {
            config.getSpec().load(config, getConfigFile(config), modBus);
            modBus.post(new ModConfigEvent.Loading(config));
        }
        // Only the data component registry gets a RegisterEvent here; NeoForge fires one for each
        // registry.
        modBus.post(new RegisterEvent(BuiltInRegistries.DATA_COMPONENT_TYPE));
        modBus.post(new RegisterPayloadHandlersEvent());
    }

    /** Reads the config files again, as the game does when they change on disk. */
    public static void reloadConfigs() {
        // Every loaded config is reloaded and gets a Reloading event here, where FML's file
        // watcher does this only for the file that changed.
        for (ModContainer container : MODS) {
            for (ModConfig config : loadedConfigs(container)) {
                config.getSpec().load(config, getConfigFile(config), container.getEventBus());
                container.getEventBus().post(new ModConfigEvent.Reloading(config));
            }
        }
    }

    /** The configs this side loads: FML loads CLIENT configs on the client only. */
    private static List<ModConfig> loadedConfigs(ModContainer container) {
        return container.getConfigs().stream().filter(config -> dist.isClient() || config.getType() != ModConfig.Type.CLIENT).toList();
    }

    /** What a start prints of the mods; then every class a mixin targets is loaded, so that a mixin that cannot apply fails here. */
    public static void report() {
        for (ModContainer mod : MODS) {
            System.out.println("Loaded mod " + mod.getModId() + " on " + dist);
            for (ModConfig config : loadedConfigs(mod)) {
                System.out.println("  " + config.getType() + " config: " + getConfigFile(config).toAbsolutePath());
            }
        }
        MixinEnvironment.getCurrentEnvironment().audit();
    }

    private static Path modRoot(URL modsToml) throws Exception {
        if (modsToml.getProtocol().equals("jar")) {
            return FileSystems.newFileSystem(Path.of(modsToml.getPath().substring(5, modsToml.getPath().indexOf('!')))).getPath("/");
        }
        return Path.of(modsToml.toURI()).getParent().getParent();
    }

    /** The classes annotated with @Mod or @EventBusSubscriber, read from their class files without loading them. */
    private static Map<String, List<Map<String, Object>>> scan(Path root) throws IOException {
        Map<String, List<Map<String, Object>>> found = new HashMap<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                try (InputStream in = Files.newInputStream(file)) {
                    new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
                }
                if (node.visibleAnnotations == null) continue;
                for (AnnotationNode annotation : node.visibleAnnotations) {
                    if (!annotation.desc.equals(MOD) && !annotation.desc.equals(SUBSCRIBER)) continue;
                    Map<String, Object> values = new HashMap<>();
                    values.put("class", node.name.replace('/', '.'));
                    for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
                        values.put((String) annotation.values.get(i), annotation.values.get(i + 1));
                    }
                    found.computeIfAbsent(annotation.desc, k -> new ArrayList<>()).add(values);
                }
            }
        }
        return found;
    }
}
