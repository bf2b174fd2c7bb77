// Stand-in for NeoForge's ModConfigSpec (see README): boolean values in a TOML file, read and written through night-config; a save reloads as in FML.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec {
    private final List<BooleanValue> values;
    private CommentedFileConfig config;
    private ModConfig modConfig;
    private IEventBus modBus;

    private ModConfigSpec(List<BooleanValue> values) {
        this.values = values;
    }

    /** Reads the file, writing any value that is absent or not a boolean with its default and comment. */
    public void load(ModConfig modConfig, Path file, IEventBus modBus) {
        boolean existed = Files.exists(file);
        CommentedFileConfig loaded = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().sync().build();
        loaded.load();
        boolean corrected = false;
        // Keys the spec does not define stay in the file here, while NeoForge's correction of a
        // config removes them.
        for (BooleanValue value : values) {
            if (!(loaded.get(value.path) instanceof Boolean)) {
                loaded.set(value.path, value.defaultValue);
                corrected = true;
            }
            if (value.comment != null) loaded.setComment(value.path, value.comment);
        }
        config = loaded;
        this.modConfig = modConfig;
        this.modBus = modBus;
        if (!existed || corrected) loaded.save();
    }

    /** Writes the file, then posts ModConfigEvent.Reloading on the mod's bus, as FML's LoadedConfig.save() does. */
    public void save() {
        loaded().save();
        modBus.post(new ModConfigEvent.Reloading(modConfig));
    }

    private CommentedFileConfig loaded() {
        if (config == null) throw new IllegalStateException("Cannot use a config value before the config is loaded");
        return config;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<BooleanValue> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            // Popping with an empty path throws IndexOutOfBoundsException here, while NeoForge's
            // Builder throws IllegalArgumentException when asked to pop more names than it holds.
            path.remove(path.size() - 1);
            return this;
        }

        /** Adds the lines to the comment of the next value. */
        public Builder comment(String... lines) {
            String added = " " + String.join("\n ", lines);
            comment = comment == null ? added : comment + "\n" + added;
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            BooleanValue value = new BooleanValue(valuePath, defaultValue, comment);
            comment = null;
            values.add(value);
            return value;
        }

        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
            T owner = consumer.apply(this);
            ModConfigSpec spec = new ModConfigSpec(values);
            values.forEach(value -> value.spec = spec);
            return Pair.of(owner, spec);
        }
    }

    public static class BooleanValue {
        private final List<String> path;
        private final boolean defaultValue;
        private final String comment;
        private ModConfigSpec spec;

        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        public Boolean get() {
            return spec.loaded().get(path);
        }

        public void set(Boolean value) {
            spec.loaded().set(path, value);
        }
    }
}
