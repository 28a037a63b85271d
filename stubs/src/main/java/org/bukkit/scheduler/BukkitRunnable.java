package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/** Stand-in for Bukkit's runnable: no time passes here, so a timer runs its task again at once. */
public abstract class BukkitRunnable implements Runnable {
    private boolean cancelled;

    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        // This blocks until run cancels itself.
        while (!cancelled) {
            run();
        }
        return this::cancel;
    }

    public void cancel() {
        cancelled = true;
    }
}
