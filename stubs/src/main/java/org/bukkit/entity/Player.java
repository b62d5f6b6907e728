// Stand-in for the Bukkit API: a player on the server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public interface Player extends CommandSender {
    boolean hasPermission(String node);

    boolean isOp();

    ItemStack getItemInHand();
}
