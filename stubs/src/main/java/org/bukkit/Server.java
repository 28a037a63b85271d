package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** Stand-in for Bukkit's server. */
public interface Server {
    PluginManager getPluginManager();
}
