// Stand-in for Bukkit's Player: an online player's inventory, open view and permissions; what he is sent is printed and kept.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player extends Entity implements CommandSender, OfflinePlayer {

    public final List<String> received = new ArrayList<>();
    private final String name;
    private final Inventory inventory = new Inventory(36, "Inventory");
    private InventoryView openView;
    private boolean op;

    public Player(String name, Location location) {
        this.name = name;
        teleport(location);
    }

    @Override
    public String getName() {
        return name;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public InventoryView getOpenInventory() {
        return openView;
    }

    @Override
    public void sendMessage(String message) {
        String text = message.replaceAll("§.", "");
        received.add(text);
        System.out.println("[" + name + "] " + text);
    }

    /**
     * Shows no title; unlike Bukkit, it records the text as a message.
     */
    public void sendTitle(String title, String subtitle) {
        sendMessage("title: " + title + " | " + subtitle);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Every permission is granted exactly when op, unlike Bukkit's permission system.
        return op;
    }

    /**
     * Empty body: no sound is played.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        InventoryView view = new InventoryView(this, inventory);
        Bukkit.getServer().getPluginManager().callEvent(new InventoryOpenEvent(view));
        openView = view;
        return view;
    }

    public void closeInventory() {
        if (openView == null) return;
        InventoryView view = openView;
        openView = null;
        Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(view));
    }
}
