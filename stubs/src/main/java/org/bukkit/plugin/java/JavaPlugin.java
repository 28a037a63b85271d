package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's plugin base, set up from plugin.yml and the plugins folder. */
public abstract class JavaPlugin implements Plugin {
    private final PluginCommand command = new PluginCommand();
    private Server server;
    private Map<String, Object> pluginYml;
    private FileConfiguration config;

    public final void init(Server server, Map<String, Object> pluginYml, File pluginsFolder) throws IOException {
        this.server = server;
        this.pluginYml = pluginYml;
        File configFile = new File(new File(pluginsFolder, (String) pluginYml.get("name")), "config.yml");
        config = new FileConfiguration(configFile.isFile()
                ? new Yaml().load(String.join("\n", Files.readAllLines(configFile.toPath())))
                : Collections.emptyMap());
    }

    public void onEnable() {
    }

    public final Server getServer() {
        return server;
    }

    public final PluginDescriptionFile getDescription() {
        return new PluginDescriptionFile(String.valueOf(pluginYml.get("version")));
    }

    public final Logger getLogger() {
        return Logger.getLogger((String) pluginYml.get("name"));
    }

    public PluginCommand getCommand(String name) {
        // Every name listed under commands gets the same shared PluginCommand here, while Bukkit
        // gives each command its own; unlisted names give null.
        return ((Map<?, ?>) pluginYml.get("commands")).containsKey(name) ? command : null;
    }

    /** Writes nothing: without a config.yml, the plugin's own defaults apply. */
    public void saveDefaultConfig() {
    }

    public FileConfiguration getConfig() {
        return config;
    }
}
