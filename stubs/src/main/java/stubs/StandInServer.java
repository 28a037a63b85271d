/*
 * Loads plugin.yml from the classpath, builds its main class with the no-argument constructor,
 * then initialises and enables it; unlike Bukkit, registered listeners never receive events.
 */
package stubs;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit server: enables the plugin that plugin.yml names; main is the start. */
public class StandInServer implements Server, PluginManager {
    public JavaPlugin enable(File pluginsFolder) throws Exception {
        Map<String, Object> pluginYml;
        try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
            pluginYml = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) pluginYml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, pluginYml, pluginsFolder);
        plugin.onEnable();
        return plugin;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    /** Keeps nothing: no player joins here by itself. */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
    }

    public static void main(String[] args) throws Exception {
        Player steve = message -> System.out.println("Steve sees: " + message);
        new StandInServer().enable(new File("plugins")).getCommand("clearchat").execute(steve, "clearchat", new String[0]);
    }
}
