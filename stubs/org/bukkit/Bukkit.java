// Stand-in for the Bukkit API: hands each call on to the one running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.players;
    }

    public static Player getPlayer(String name) {
        return server.players.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        // The holder is ignored in this stub, while Bukkit keeps it as the inventory's holder.
        return new Inventory(size, title);
    }

    public static World createWorld(WorldCreator creator) {
        return server.worlds.computeIfAbsent(creator.name(), World::new);
    }

    public static World getWorld(String name) {
        return server.worlds.get(name);
    }

    public static ServicesManager getServicesManager() {
        return server.servicesManager;
    }

    public static String getBukkitVersion() {
        // A fixed version in this stub, while Bukkit reports the running server's.
        return "1.20.4-R0.1-SNAPSHOT";
    }
}
