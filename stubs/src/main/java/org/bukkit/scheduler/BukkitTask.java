package org.bukkit.scheduler;

/** Stand-in for Bukkit's scheduled task. */
public interface BukkitTask {
    void cancel();
}
