// Stand-in for the Bukkit API: the chat colours the plug-in uses, each giving its colour code.
package org.bukkit;

public enum ChatColor {
    RED, WHITE;

    @Override
    public String toString() {
        return this == RED ? "\u00a7c" : "\u00a7f";
    }
}
