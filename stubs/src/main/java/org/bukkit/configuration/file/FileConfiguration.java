package org.bukkit.configuration.file;

import java.util.Map;

/** Stand-in for Bukkit's configuration: the values of a YAML file. */
public class FileConfiguration {
    private final Map<?, ?> values;

    public FileConfiguration(Map<?, ?> values) {
        this.values = values;
    }

    public boolean getBoolean(String path, boolean def) {
        // Only top-level keys; Bukkit also resolves dotted nested paths.
        Object value = values.get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public String getString(String path, String def) {
        Object value = values.get(path);
        return value == null ? def : value.toString();
    }
}
