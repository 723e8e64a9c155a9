// Stand-in for Bukkit's org.bukkit.configuration.file.FileConfiguration: top-level keys of a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Paths are whole top-level keys here; Bukkit splits a dotted path into sections.
     */
    public boolean contains(String path) {
        return values.containsKey(path);
    }

    public String getString(String path) {
        return values.containsKey(path) ? String.valueOf(values.get(path)) : null;
    }

    @SuppressWarnings("unchecked")
    public List<String> getStringList(String path) {
        return values.get(path) instanceof List ? (List<String>) values.get(path) : new ArrayList<>();
    }

    public int getInt(String path) {
        return values.get(path) instanceof Number ? ((Number) values.get(path)).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    public List<?> getList(String path) {
        // A value that is not a list throws ClassCastException here, where Bukkit gives null.
        return (List<?>) values.get(path);
    }

    public ItemStack getItemStack(String path) {
        return (ItemStack) values.get(path);
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public void save(File file) throws IOException {
        Map<String, Object> yaml = new LinkedHashMap<>();
        values.forEach((key, value) -> yaml.put(key, convert(value, true)));
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(yaml, out);
        }
    }

    /** ItemStacks, alone or in lists, become maps in the file (toFile) and come back from them. */
    @SuppressWarnings("unchecked")
    static Object convert(Object value, boolean toFile) {
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(convert(item, toFile));
            }
            return list;
        }
        if (toFile && value instanceof ItemStack) {
            return ((ItemStack) value).serialize();
        }
        return !toFile && value instanceof Map ? ItemStack.deserialize((Map<String, Object>) value) : value;
    }
}
