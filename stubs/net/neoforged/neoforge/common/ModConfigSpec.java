// Plain stand-in of the host (NeoForge 21.1): a config specification whose values are read from a TOML file (night-config), written with its defaults and comments when absent.
package net.neoforged.neoforge.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    public List<ConfigValue<?>> getValues() { return values; }

    public boolean isLoaded() { return config != null; }

    /** Stand-in of the loader's part: writes missing entries with their defaults and comments, then reads the file. */
    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
            CommentedFileConfig loaded = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().sync().build();
            loaded.load();
            boolean changed = false;
            for (ConfigValue<?> value : values) {
                if (!loaded.contains(value.path)) {
                    loaded.set(value.path, value.defaultValue);
                    changed = true;
                }
                if (value.comment != null) loaded.setComment(value.path, " " + value.comment);
            }
            if (changed || !Files.exists(file)) loaded.save();
            this.config = loaded;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            this.comment = String.join("\n ", lines);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(this, path, defaultValue, comment);
            comment = null;
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(values);
            values.forEach(v -> v.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private final String comment;
        private ModConfigSpec spec;

        ConfigValue(Builder parent, String path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        /**
         * A dotted path stays one element in this stub, while NeoForge splits it at each dot, so
         * "a.b" gives [a.b] rather than [a, b].
         */
        public List<String> getPath() { return List.of(path); }

        public T getDefault() { return defaultValue; }

        @Override
        public T get() {
            if (spec == null || spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            // A stored value of the wrong type is passed on as it is, where NeoForge's correction
            // on load puts the default in its place.
            T value = spec.config.get(path);
            return value == null ? defaultValue : value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder parent, String path, boolean defaultValue, String comment) {
            super(parent, path, defaultValue, comment);
        }
    }
}
