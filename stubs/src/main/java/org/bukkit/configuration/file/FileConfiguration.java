// Stand-in for the Bukkit server API: only the members this plug-in, its start and its tests call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A YAML file's keys, read by dotted paths; a missing key gives null, 0 or false. */
public class FileConfiguration {
    private final Map<?, ?> root;

    public FileConfiguration(File file) throws IOException {
        Map<?, ?> loaded = null;
        if (file.exists()) {
            try (Reader in = Files.newBufferedReader(file.toPath())) {
                // Malformed YAML throws here; Bukkit's loadConfiguration logs it and gives an
                // empty configuration.
                loaded = new Yaml().load(in);
            }
        }
        root = loaded == null ? Map.of() : loaded;
    }

    /** The section holding the path's last key, or an empty one. */
    private Map<?, ?> section(String path) {
        Object section = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            section = section instanceof Map<?, ?> map ? map.get(keys[i]) : null;
        }
        return section instanceof Map<?, ?> map ? map : Map.of();
    }

    private static String key(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }

    private Object get(String path) {
        return section(path).get(key(path));
    }

    public boolean contains(String path) {
        return section(path).containsKey(key(path));
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }
}
