/*
 * Clears the sender's own chat on the clearchat command by sending 120 blank messages, then shows
 * a green confirmation in the action bar for five seconds through a repeating scheduler task. On
 * enable it loads settings from the config, registers itself as the command executor and event
 * listener, and hands a callback to the update checker that stores the result in a field. Later
 * player joins read that field to tell operators, or players holding the update permission, that a
 * newer version exists.
 */
package com.zentadex;

import com.zentadex.bstats.bukkit.Metrics;
import com.zentadex.update.UpdateChecker;
import com.zentadex.update.VersionResult;
import com.zentadex.update.VersionResultType;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class ClearChatCommandPlugin extends JavaPlugin implements CommandExecutor, Listener {
    /**
     * Number of empty messages sent per clear, so earlier chat is pushed out of view by this many
     * blank lines.
     */
    private static final int CLEAR_LINES = 120;
    /**
     * Converted to ticks at 20 per second, so 5 seconds gives 100 ticks.
     */
    private static final int MESSAGE_DURATION_SECONDS = 5;

    private boolean defaultPermission;
    private String permissionNode;
    /**
     * Stays null until the update callback runs, and joins before then get no notice.
     */
    private VersionResult updateResult;
    private boolean updateNotifierEnabled;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // Settings are loaded before the command and listener are registered, so no handler can
        // read the fields before they are set.
        loadSettings();

        // Bukkit returns null when the command is not declared in the plugin description, so
        // registration is skipped instead of failing enable.
        if (getCommand("clearchat") != null) {
            getCommand("clearchat").setExecutor(this);
        }
        getServer().getPluginManager().registerEvents(this, this);

        int pluginId = 0; // bStats plugin id
        new Metrics(this, pluginId);

        UpdateChecker updateChecker = new UpdateChecker(this, "clear-chat-command");
        updateChecker.checkAsync(this::handleUpdateResult);
    }

    private void loadSettings() {
        defaultPermission = getConfig().getBoolean("default-permission", true);
        permissionNode = getConfig().getString("permission-node", "clearchatcommand.use");
        updateNotifierEnabled = getConfig().getBoolean("update-notifier-enabled", true);
        // A missing or blank value such as "  " falls back to the default node.
        if (permissionNode == null || permissionNode.trim().isEmpty()) {
            permissionNode = "clearchatcommand.use";
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players are accepted, because both the blank lines and the action bar target one
        // player; returning true stops Bukkit from printing the usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can use this command.");
            return true;
        }

        Player player = (Player) sender;
        // With default-permission true, which is the default, every player may clear, and the node
        // is only checked when it is false.
        if (!defaultPermission && !player.hasPermission(permissionNode)) {
            player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
            return true;
        }

        clearChat(player);
        showTemporaryMessage(player, ChatColor.GREEN + "Chat cleared.");
        return true;
    }

    private void clearChat(Player player) {
        for (int i = 0; i < CLEAR_LINES; i++) {
            player.sendMessage("");
        }
    }

    private void showTemporaryMessage(Player player, String message) {
        final int durationTicks = MESSAGE_DURATION_SECONDS * 20;
        // Runs at once and then every 20 ticks, sending the message again each time. With 100
        // ticks it sends at 0, 20, 40, 60 and 80 elapsed, then on the sixth run sends an empty bar
        // and cancels.
        new BukkitRunnable() {
            private int elapsedTicks;

            @Override
            public void run() {
                // A player who logs out ends the task early, before the full duration.
                if (!player.isOnline()) {
                    cancel();
                    return;
                }
                if (elapsedTicks >= durationTicks) {
                    sendActionBar(player, "");
                    cancel();
                    return;
                }
                sendActionBar(player, message);
                elapsedTicks += 20;
            }
        }.runTaskTimer(this, 0L, 20L);
    }

    private void sendActionBar(Player player, String message) {
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(message));
    }

    /**
     * Every result is stored, replacing any earlier one, but only an error is logged.
     */
    private void handleUpdateResult(VersionResult result) {
        updateResult = result;
        if (result.getType() == VersionResultType.ERROR) {
            getLogger().warning("Update check failed: " + result.getMessage());
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // A notice needs three things in turn: the notifier enabled, a stored result of
        // UPDATE_AVAILABLE, and a player who is op or holds the update permission.
        if (!updateNotifierEnabled) {
            return;
        }
        if (updateResult == null || updateResult.getType() != VersionResultType.UPDATE_AVAILABLE) {
            return;
        }
        Player player = event.getPlayer();
        if (!player.isOp() && !player.hasPermission("clearchatcommand.update")) {
            return;
        }
        String message = ChatColor.YELLOW + "Clear Chat Command update available: " + updateResult.getLatestVersion()
                + ChatColor.GRAY + " (current " + updateResult.getCurrentVersion() + ")";
        player.sendMessage(message);
        player.sendMessage(ChatColor.GRAY + "Download: https://modrinth.com/project/clear-chat-command");
    }
}
