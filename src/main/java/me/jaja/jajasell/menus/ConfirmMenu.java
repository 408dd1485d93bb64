/*
 * Shows a 54-slot confirmation inventory and reads one click from it. The click handler finds this
 * menu only by matching the view title against the same formatted "ConfirmMenu" string used to
 * create it.
 */
package me.jaja.jajasell.menus;

import me.jaja.jajasell.JajaSell;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class ConfirmMenu implements Listener {

    /**
     * Built once per ConfirmMenu object, so every open() call shows players this same shared
     * inventory.
     */
    private Inventory menu = Bukkit.createInventory(null,54, JajaSell.getInstance().getStringManager().format("ConfirmMenu"));

    public boolean open(Player player) {

        player.openInventory(menu);

        return false;
    }

    @EventHandler
    public boolean checkResponse(InventoryClickEvent e) {
        // Any inventory whose title equals this string is handled here too.
        if (e.getView().getTitle().equals(JajaSell.getInstance().getStringManager().format("ConfirmMenu"))) {

            // Clicks on empty slots or outside the inventory have no current item
            if (e.getCurrentItem() != null && e.getCurrentItem().getType().equals(Material.GREEN_STAINED_GLASS_PANE)) {

                // Every click inside the menu closes it; the result is true only for a green pane.
                e.getWhoClicked().closeInventory();

                return true;

            }

            else {

                e.getWhoClicked().closeInventory();

                return false;

            }

        } else

            return false;

    }

}
