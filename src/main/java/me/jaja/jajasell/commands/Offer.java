/*
 * Defines /offer, which opens the offer menu for the sending player.
 */
package me.jaja.jajasell.commands;

import me.jaja.jajalibrary.handlers.Command;
import me.jaja.jajasell.menus.OfferMenu;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Offer {

    public Offer() {
        new Command("offer", true) {
            @Override
            public boolean onCommand(CommandSender sender, String[] args) {
                // Only the bare command opens the menu; with any argument it returns false.
                if(args.length == 0) {
                    new OfferMenu().open((Player) sender);
                    return true;
                }
                return false;
            }

            @Override
            public String getUsage() {
                return "/offer";
            }
        };
    }

}
