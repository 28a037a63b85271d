/*
 * Enables the plugin from the test resources, then checks the clearchat replies seen by a
 * console-like sender, a non-op player and an op, and that an update notice on join reaches the op
 * alone.
 */
package com.zentadex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.Before;
import org.junit.Test;

import stubs.StandInServer;

/**
 * Runs the plugin on the stand-in server, with a config that lets only ops clear chat.
 */
public class ClearChatCommandPluginTest {
    /**
     * One list is shared by all senders, so the assertions also fix the order of messages across
     * them.
     */
    private final List<String> shown = new ArrayList<>();
    private final Player op = new Player() {
        @Override
        public void sendMessage(String message) {
            shown.add(message);
        }

        @Override
        public boolean isOp() {
            return true;
        }
    };
    private ClearChatCommandPlugin plugin;

    @Before
    public void enable() throws Exception {
        // Makes UpdateChecker read /v2/project/<slug>/version from the test classpath instead of
        // the network.
        System.setProperty("clearchatcommand.modrinth-api", getClass().getResource("/v2").toString());
        plugin = (ClearChatCommandPlugin) new StandInServer().enable(new File(getClass().getResource("/plugins").toURI()));
    }

    @Test
    public void clearChatRefusesConsoleAndPlayersWithoutPermission() {
        // The senders are a CommandSender that is not a Player, a non-op Player, then the op.
        for (CommandSender sender : Arrays.<CommandSender>asList(shown::add, (Player) shown::add, op)) {
            plugin.getCommand("clearchat").execute(sender, "clearchat", new String[0]);
        }
        List<String> expected = new ArrayList<>(Arrays.asList("\u00a7cOnly players can use this command.",
                "\u00a7cYou do not have permission to use this command."));
        // The op's run should give 120 blank lines, five action-bar messages and one empty
        // action-bar message, each action-bar one prefixed ACTION_BAR by the stub spigot().
        expected.addAll(Collections.nCopies(120, ""));
        expected.addAll(Collections.nCopies(5, "ACTION_BAR \u00a7aChat cleared."));
        expected.add("ACTION_BAR ");
        assertEquals(expected, shown);
    }

    @Test
    public void updateNoticeGoesToOpsOnly() throws Exception {
        // Gives the asynchronous update check time to finish before the joins.
        Thread.sleep(1000);
        plugin.onPlayerJoin(new PlayerJoinEvent((Player) shown::add));
        plugin.onPlayerJoin(new PlayerJoinEvent(op));
        assertEquals(Arrays.asList("\u00a7eClear Chat Command update available: 2.0.0\u00a77 (current 1.0.0)",
                "\u00a77Download: https://modrinth.com/project/clear-chat-command"), shown);
    }
}
