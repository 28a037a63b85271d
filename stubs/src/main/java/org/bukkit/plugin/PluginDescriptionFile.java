package org.bukkit.plugin;

/** Stand-in for Bukkit's plugin.yml description: only its version. */
public final class PluginDescriptionFile {
    private final String version;

    public PluginDescriptionFile(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
