/*
 * Wraps a new inventory, with a title and no holder, as a menu that can be filled and shown to
 * players. square and corner decorate whatever inventory is passed in, not only this menu's own,
 * and they assume rows of nine slots.
 */
package me.jaja.jajalibrary.handlers;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Menu {

    private final Inventory inventory;

    public Menu(int size, String title, String id) {
        inventory = Bukkit.createInventory(null, size, title);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void setItem(int slot, ItemStack item) {
        inventory.setItem(slot, item);
    }

    public void open(Player player) {
        player.openInventory(inventory);
    }

    // fills the border
    public void square(Inventory inventory, Material material) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            // For 27 slots this fills 0–8 and 18–26 for the top and bottom rows, plus 9 and 17 for
            // the first and last columns.
            if (slot < 9 || slot >= inventory.getSize() - 9 || slot % 9 == 0 || slot % 9 == 8) inventory.setItem(slot, new Item().create(material));
        }
    }

    public void corner(Inventory inventory, Material material) {
        // For 54 slots these are 0, 8, 45 and 53.
        for (int slot : new int[] {0, 8, inventory.getSize() - 9, inventory.getSize() - 1}) {
            inventory.setItem(slot, new Item().create(material));
        }
    }

    public static ItemStack getPlayerHead(Player player) {
        return new Item().create(Material.PLAYER_HEAD, player.getName());
    }
}
