// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    public Path dataFolder;
    public final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    public void onEnable() {
    }

    public void saveDefaultConfig() {
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.createDirectories(dataFolder);
            if (Files.notExists(dataFolder.resolve("config.yml"))) {
                Files.copy(in, dataFolder.resolve("config.yml"));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void reloadConfig() {
        try {
            // Unlike Bukkit, adds no defaults from the jar's config.yml.
            config = new FileConfiguration(new Yaml().load(Files.readString(dataFolder.resolve("config.yml"))));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public FileConfiguration getConfig() {
        // Null before reloadConfig; Bukkit loads it on first call.
        return config;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getSimpleName());
    }
}
