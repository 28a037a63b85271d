package org.bukkit;

/** Stand-in for Bukkit's chat colours: only those the plugin uses. */
public enum ChatColor {
    RED('c'),
    GREEN('a'),
    YELLOW('e'),
    GRAY('7');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
