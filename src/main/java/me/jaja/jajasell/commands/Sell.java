/*
 * Defines /sell, which opens a new sell menu for the sender.
 */
package me.jaja.jajasell.commands;

import me.jaja.jajalibrary.handlers.Command;
import me.jaja.jajasell.menus.SellMenu;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Sell {

    public Sell() {
        new Command("sell", true) {
            @Override
            public boolean onCommand(CommandSender sender, String[] args) {
                // Arguments are ignored, and the cast assumes the sender is a player.
                Player p = (Player) sender;
                new SellMenu().open(p);
                return true;
            }

            @Override
            public String getUsage() {
                return "/sell";
            }
        };
    }

}
