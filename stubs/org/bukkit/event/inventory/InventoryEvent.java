// Stand-in for Bukkit's InventoryEvent: an event on a player's open view.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryEvent extends Event {

    private final InventoryView view;

    public InventoryEvent(InventoryView view) {
        this.view = view;
    }

    public InventoryView getView() {
        return view;
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    /**
     * Bukkit declares getPlayer only on the open and close events, returning a HumanEntity.
     */
    public Player getPlayer() {
        return view.getPlayer();
    }
}
