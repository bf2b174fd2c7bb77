// Stand-in for the mod launcher's class loader (see README): defines game and mod classes and lets Mixin transform them.
package cpw.mods.modlauncher;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IMixinServiceBootstrap;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

/**
 * Runs as the JVM's system class loader with its own main and boots Mixin directly. ModLauncher's
 * loader is instead created by its launcher and gets Mixin's changes through registered plugin
 * services.
 */
public class TransformingClassLoader extends ClassLoader {
    static {
        registerAsParallelCapable();
    }

    private static final String[] SHARED = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.asm.",
            "cpw.mods.modlauncher.", "com.google.", "com.electronwill.", "io.netty.", "it.unimi.", "org.apache.", "org.jetbrains.",
            "org.junit.", "org.opentest4j.", "org.apiguardian."};
    private static IMixinTransformer transformer;
    /** Started as the dedicated server: no client classes, no client mixins. */
    private static boolean dedicatedServer;
    public static TransformingClassLoader INSTANCE;

    public TransformingClassLoader(ClassLoader parent) {
        super(parent);
        INSTANCE = this;
    }

    private static boolean shared(String name) {
        for (String prefix : SHARED) {
            if (name.startsWith(prefix)) return true;
        }
        return false;
    }

    static byte[] bytes(String name) throws IOException {
        if (dedicatedServer && name.startsWith("net.minecraft.client.")) return null;
        try (InputStream in = TransformingClassLoader.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (shared(name)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            if (transformer == null) boot();
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] b;
                try {
                    b = bytes(name);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                if (b == null) throw new ClassNotFoundException(name);
                b = transformer.transformClassBytes(name, name, b);
                c = defineClass(name, b, 0, b.length);
            }
            return c;
        }
    }

    /** The mixin configs that the mods name in their META-INF/neoforge.mods.toml. */
    public static List<String> mixinConfigs() throws IOException {
        List<String> configs = new ArrayList<>();
        for (URL url : Collections.list(TransformingClassLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                List<Config> mixins = new TomlParser().parse(reader).getOrElse("mixins", List.of());
                for (Config mixin : mixins) configs.add(mixin.get("config"));
            }
        }
        return configs;
    }

    private static synchronized void boot() throws ClassNotFoundException {
        if (transformer != null) return;
        try {
            MixinBootstrap.init();
            for (String config : mixinConfigs()) Mixins.addConfiguration(config);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (Exception e) {
            throw new ClassNotFoundException("Mixin could not start", e);
        }
    }

    /** Starts the game: java -Djava.system.class.loader=cpw.mods.modlauncher.TransformingClassLoader cpw.mods.modlauncher.TransformingClassLoader [--launchTarget client|server] [--gameDir DIR] */
    public static void main(String[] args) throws Throwable {
        if (args.length >= 2 && args[0].equals("--launchTarget")) {
            dedicatedServer = args[1].equals("server");
            args = Arrays.copyOfRange(args, 2, args.length);
        }
        Class<?> main = Class.forName(dedicatedServer ? "net.minecraft.server.Main" : "net.minecraft.client.main.Main", true, INSTANCE);
        try {
            main.getMethod("main", String[].class).invoke(null, (Object) args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        public String getName() { return "ModLauncher stand-in"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(Agent.class.getName()); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return TransformingClassLoader.class.getClassLoader().getResourceAsStream(name); }

        @Override
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
            super.offer(internal);
        }

        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, INSTANCE); }
        public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, INSTANCE); }
        public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException {
            return Class.forName(name, init, TransformingClassLoader.class.getClassLoader());
        }
        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }
        public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
            return getClassNode(name, runTransformers, 0);
        }
        public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws ClassNotFoundException, IOException {
            byte[] b = bytes(name.replace('/', '.'));
            if (b == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(b).accept(node, flags);
            return node;
        }
    }

    /** Tells Mixin the side: on the client the config's "client" mixins apply, on the dedicated server not. */
    public static class Agent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
        public void init() { }
        public String getSideName() { return dedicatedServer ? "SERVER" : "CLIENT"; }
        public Collection<IContainerHandle> getMixinContainers() { return null; }
    }

    public static class Bootstrap implements IMixinServiceBootstrap {
        public String getName() { return "ModLauncher stand-in"; }
        public String getServiceClassName() { return Service.class.getName(); }
        public void bootstrap() { }
    }

    public static class Properties implements IGlobalPropertyService {
        private final Map<String, Object> map = new HashMap<>();

        record Key(String name) implements IPropertyKey { }

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key) { return (T) map.get(((Key) key).name()); }
        public void setProperty(IPropertyKey key, Object value) { map.put(((Key) key).name(), value); }
        @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T def) { return (T) map.getOrDefault(((Key) key).name(), def); }
        public String getPropertyString(IPropertyKey key, String def) {
            Object o = map.get(((Key) key).name());
            return o == null ? def : o.toString();
        }
    }
}
