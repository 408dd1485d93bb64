/*
 * Defines /createsellnpc <name>: a player spawns a saved sell NPC at their own position, hears a
 * villager sound, sees smoke and gets the localized "NPCAdded" message.
 */
package me.jaja.jajasell.commands;

import me.jaja.jajalibrary.handlers.Command;
import me.jaja.jajasell.JajaSell;

import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateNPC {

    public CreateNPC() {
        new Command("createsellnpc", 1, true) {
            @Override
            public boolean onCommand(CommandSender sender, String[] args) {
                // The cast assumes the sender is a player.
                Player p = (Player) sender;
                // Without a name the command returns false and nothing is spawned.
                if(args.length == 0) {
                    return false;
                }
                // The name is passed on raw; spawnNPC applies color codes to it.
                JajaSell.getInstance().getNpcManager().addNpc(p.getLocation(), args[0]);
                p.getLocation().getWorld().playSound(p.getLocation(), Sound.ENTITY_VILLAGER_CELEBRATE, 0.5F, 1F);
                p.getLocation().getWorld().playEffect(p.getLocation(), Effect.SMOKE, 1);
                p.sendMessage(JajaSell.getInstance().getStringManager().format("NPCAdded"));
                return true;
            }

            @Override
            public String getUsage() {
                return "/createsellnpc <NAME>";
            }
        }.setPermission("jajasell.createsellnpc");
    }
}
