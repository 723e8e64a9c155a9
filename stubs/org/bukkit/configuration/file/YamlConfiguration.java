// Stand-in for Bukkit's org.bukkit.configuration.file.YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    /** A missing file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (Reader in = Files.newBufferedReader(file.toPath())) {
                Map<String, Object> yaml = new Yaml().load(in);
                if (yaml != null) {
                    yaml.forEach((key, value) -> config.values.put(key, convert(value, false)));
                }
            } catch (IOException e) {
                // An unreadable file throws here; Bukkit logs the error and returns the empty
                // configuration.
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }
}
