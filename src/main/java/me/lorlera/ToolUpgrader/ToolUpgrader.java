/*
 * Handles the upgradetool command in a Bukkit plugin by replacing the type id of the item a player
 * holds with the next id in a fixed chain, and messages the sender when nothing changes. onCommand
 * checks the label, then the sender type, then permission and operator status, before a nested
 * if/else chain compares the held item's id against each known value. The first match wins, so one
 * command moves an item at most one step. onEnable and onDisable only log the static version
 * string.
 */
package me.lorlera.ToolUpgrader;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ToolUpgrader extends JavaPlugin 
{
	/**
	 * Uses the shared server logger name, so these messages go to the server console rather than
	 * to a plugin-specific log.
	 */
	private static final Logger log = Logger.getLogger("Minecraft" );
	/**
	 * Version text put in front of the enable and disable log lines.
	 */
	public static String version = "1.7";

	  
	/**
	 * Every path returns true, so the server never treats the command as failed, even for an
	 * unmatched label or a refused sender.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) 
	{	
         if (label.equalsIgnoreCase( "upgradetool" )) {
        // Non-player senders such as the console have no held item, and the refusal is logged to
        // the console instead of being sent back to the sender.
        if (!( sender instanceof Player )) {
          log.info("Error: This command can only be used by players!");
          		return true;   
          	} else {
          			Player player = (Player) sender;
      		 
           // The player needs both the permission node and operator status, and failing either
           // check sends the same permission message.
           if (player.hasPermission("toolupgrader.upgrade")) { 
             if (player.isOp()) {
               // Each tool in hand moves up one tier: wood, stone, iron, diamond
               if (player.getItemInHand().getTypeId() == 270) {
                  player.getItemInHand().setTypeId(274);
               } else {
                 if (player.getItemInHand().getTypeId() == 269) {
                   player.getItemInHand().setTypeId(273);
                 } else {
                   if (player.getItemInHand().getTypeId() == 268) {
                     player.getItemInHand().setTypeId(272);
                   } else {
                     if (player.getItemInHand().getTypeId() == 271) {
                        player.getItemInHand().setTypeId(275);
                     } else {
                       if (player.getItemInHand().getTypeId() == 274) {
                         player.getItemInHand().setTypeId(257);
                       } else {
                         if (player.getItemInHand().getTypeId() == 273) {
                           player.getItemInHand().setTypeId(256);
                         } else {
                           if (player.getItemInHand().getTypeId() == 272) {
                             player.getItemInHand().setTypeId(267);
                           } else { 
                             if (player.getItemInHand().getTypeId() == 275) {
                               player.getItemInHand().setTypeId(258);
                             } else {
                               if (player.getItemInHand().getTypeId() == 257) {
                                 player.getItemInHand().setTypeId(278);
                               } else {
                                if (player.getItemInHand().getTypeId() == 256) {
                                  player.getItemInHand().setTypeId(277);
                                } else {
                                 if (player.getItemInHand().getTypeId() == 267) {
                               	  player.getItemInHand().setTypeId(276);
                                 } else {
                                  if (player.getItemInHand().getTypeId() == 258) {
                               	   player.getItemInHand().setTypeId(279);
                                  } else {
                                    // A separate chain of its own: 290 goes to 291, then 292, then
                                    // 293.
                                    if (player.getItemInHand().getTypeId() == 291) {
                                    player. getItemInHand().setTypeId(292);
                                     } else {
                                      if(player.getItemInHand().getTypeId() == 292) {
                                      player.getItemInHand().setTypeId(293);
                                        }else {
                                         if(player.getItemInHand().getTypeId() == 290) {
                                       player.getItemInHand().setTypeId(291);
                                          }else {
      // An id of 0 gets its own message, and any other unlisted id, including the last id of each
      // chain, gets the max-level message.
      if (player.getItemInHand().getTypeId() == 0) sender.sendMessage(ChatColor.RED + "Error" + ChatColor.WHITE + ": The item id cannot be 0!");else { 
          sender.sendMessage(ChatColor.RED + "Error" + ChatColor.WHITE + ": You are not wearing a tool or it is at the max level!"); 
      }               				    	                       
   				}}}}}}}}}}}}}}} } else sender.sendMessage(ChatColor.RED + "Error" + ChatColor.WHITE + ": You do not have permission to this command!"); } else {
                                sender.sendMessage(ChatColor.RED + "Error" + ChatColor.WHITE + ": You do not have permission to this command!"); }
                  					
  								return true;
          	}
  					} else return true;
        }     

       @Override
       public void onDisable() {
           // The version is logged before the superclass disable call runs.
           log.info("[" + version + "] ToolUpgrader has been disabled!");
           super.onDisable();
       }

       /**
        * Only logging happens here, and no command executor is set up in this method.
        */
       public void onEnable() {
           log.info("[" + version + "] ToolUpgrader has been enabled!");
       }
   }
