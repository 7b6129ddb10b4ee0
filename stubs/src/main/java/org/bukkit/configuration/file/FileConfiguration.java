// Stand-in for the game server's API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** YAML settings read through SnakeYAML; nested keys are reached by dots (message.CantPlaceBlock). */
public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;
    private final Options options = new Options();

    /** Reads the file (empty when there is none) with the YAML at defaults (none when null) behind it. */
    public FileConfiguration(File file, URL defaults) {
        try {
            values = file.isFile() ? load(file.toURI().toURL()) : new LinkedHashMap<>();
            this.defaults = defaults == null ? new LinkedHashMap<>() : load(defaults);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads a YAML mapping; an empty document gives an empty mapping. */
    public static Map<String, Object> load(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            Map<String, Object> map = new Yaml().load(in);
            return map == null ? new LinkedHashMap<>() : map;
        }
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean value ? value : def;
    }

    private Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    private static Object find(Object node, String path) {
        for (String key : path.split("\\.")) {
            node = node instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return node;
    }

    private Map<String, Object> merged() {
        if (!options.copyDefaults) {
            return values;
        }
        Map<String, Object> merged = new LinkedHashMap<>(defaults);
        merged.putAll(values);
        return merged;
    }

    public Options options() {
        return options;
    }

    /** Writes the values, with the top-level defaults they lack once copyDefaults is on. */
    public void save(File file) {
        DumperOptions style = new DumperOptions();
        style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), new Yaml(style).dump(merged()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Options {
        private boolean copyDefaults;

        public Options copyDefaults(boolean copyDefaults) {
            this.copyDefaults = copyDefaults;
            return this;
        }
    }
}
