/*
 * Defines /jajasell. With no arguments it sends a colored help list with the plugin version.
 * "npcs" opens the NPC menu for holders of jajasell.npcsmenu. "reload <option>" reloads locales,
 * config, prices or NPCs and sends the localized "Reload" message. Other input, or reload without
 * permission, gets "NoPerms". Tab completion suggests the first and second arguments.
 */
package me.jaja.jajasell.commands;

import java.util.ArrayList;
import java.util.List;

import me.jaja.jajalibrary.handlers.Command;
import me.jaja.jajasell.JajaSell;
import me.jaja.jajasell.menus.SellNpcsMenu;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Info {

    public Info() {
        new Command("jajasell", 0, 5, true) {
            @Override
            public boolean onCommand(CommandSender sender, String[] args) {
                // The cast assumes the sender is a player.
                Player p = (Player) sender;
                if(args.length == 0) {
                    List<String> msg = new ArrayList<>();
                    msg.add("&6&l--------JajaSell----------");
                    msg.add("&aPlayer");
                    msg.add(" &a&l/sell &7| &eOpens sell menu");
                    msg.add(" &a&l/offer &7| &eOpens offer menu");
                    msg.add("");
                    msg.add("&cAdmin");
                    msg.add(" &a&l/jajasell npcs &7| &eOpens NPCS Menu ");
                    msg.add(" &a&l/jajasell reload [OPTION] &7| &eReloads [OPTION]");
                    msg.add("");
                    // The version comes from the plugin description, not from the config.
                    msg.add("&dV" + JajaSell.getInstance().getDescription().getVersion());
                    msg.add("&6&l--------------------------");
                    for(String text : msg) {
                        // Each line goes through colorText so the & codes show as colors.
                        p.sendMessage(JajaSell.getInstance().getStringManager().colorText(text));
                    }
                    return true;
                }
                if(args[0].equals("npcs")) {
                    if(p.hasPermission("jajasell.npcsmenu")) {
                        new SellNpcsMenu().open(p);
                        return true;
                    }
                    p.sendMessage(JajaSell.getInstance().getStringManager().format("NoPerms"));
                    return true;
                }
                // Both conditions must hold; a player without jajasell.reload skips this branch
                // and reaches the "NoPerms" message at the end.
                if(args[0].equals("reload") && p.hasPermission("jajasell.reload")) {
                    if(args.length == 1) {
                        // Replaces the usage text with the option form before returning false.
                        setUsage("/jajasell reload OPTION");
                        return false;
                    }
                    if(args[1].equals("locales")) {
                        JajaSell.getInstance().reloadLocales();
                        // Reloading locales also sends this warning about the menus.
                        p.sendMessage(JajaSell.getInstance().getStringManager().colorText("&cPLEASE RELOAD THE PLUGIN SO THAT THE MENUS WORK"));
                    } else if(args[1].equals("config")) {
                        JajaSell.getInstance().reloadConfigFile();
                    } else if(args[1].equals("prices")) {
                        JajaSell.getInstance().reloadPrices();
                    } else if(args[1].equals("npcs")) {
                        JajaSell.getInstance().reloadNpcs();
                    } else {
                        // An unknown option returns false and sends no "Reload" message.
                        return false;
                    }
                    // %TYPE% is filled with the option as returned by capitalize, e.g. from
                    // "prices".
                    p.sendMessage(JajaSell.getInstance().getStringManager().format("Reload", "%TYPE%", JajaSell.getInstance().getStringManager().capitalize(args[1]), p));
                    return true;
                }
                p.sendMessage(JajaSell.getInstance().getStringManager().format("NoPerms"));
                return true;
            }

            @Override
            public List<String> tabComplete(CommandSender sender, String alias, String[] args) throws IllegalArgumentException {
                // An anonymous ArrayList subclass fills itself in an instance initializer. One
                // argument gives npcs and reload; two arguments after "reload" give the four
                // options; any other case gives an empty list. Suggestions are not filtered by
                // what was already typed.
                return new ArrayList<String>() {{
                    if(args.length == 1) {
                        add("npcs");
                        add("reload");
                    }
                    if(args.length == 2 && args[0].equals("reload")) {
                        add("locales");
                        add("config");
                        add("npcs");
                        add("prices");
                    }
                }};
            }

            @Override
            public String getUsage() {
                return "/jajasell [OPTION]";
            }
        };
    }

}
