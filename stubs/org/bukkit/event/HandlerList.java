// Stand-in for Bukkit's HandlerList: drops a plug-in's listeners.
package org.bukkit.event;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class HandlerList {

    public static void unregisterAll(Plugin plugin) {
        Bukkit.getServer().getPluginManager().unregisterAll(plugin);
    }
}
