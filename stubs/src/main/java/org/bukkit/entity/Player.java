package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's player: online, no op, with only an op's permissions. */
public interface Player extends CommandSender {
    default boolean hasPermission(String name) {
        return isOp();
    }

    default boolean isOp() {
        return false;
    }

    default boolean isOnline() {
        return true;
    }

    default Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(ChatMessageType position, BaseComponent component) {
                // This turns the message into plain chat as its position and text.
                Player.this.sendMessage(position + " " + component.toPlainText());
            }
        };
    }

    /** Stand-in for Spigot's part of the player. */
    class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent component) {
        }
    }
}
