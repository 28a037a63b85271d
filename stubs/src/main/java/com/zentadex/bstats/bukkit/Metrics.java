package com.zentadex.bstats.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for bStats' Metrics, whose server can't be reached here: it sends nothing. The jar ships the real one. */
public class Metrics {
    public Metrics(JavaPlugin plugin, int serviceId) {
    }
}
