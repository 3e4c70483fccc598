// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public record FileConfiguration(Object root) {
    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value;
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public List<String> getStringList(String path) {
        // Stringifies every element; Bukkit keeps only strings and primitive wrappers.
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    public int getInt(String path, int def) {
        return get(path) instanceof Number number ? number.intValue() : def;
    }
}
