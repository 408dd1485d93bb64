/*
 * Keeps the offer page map in step with who is online: each joining player starts at page zero,
 * and the entry is removed when they quit.
 */
package me.jaja.jajasell.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuit implements Listener {

    @EventHandler
    public void playerJoin(PlayerJoinEvent e) {
        InventoryEvents.addPlayerToPageAndPlugin(e.getPlayer());
    }

    @EventHandler
    public void playerQuit(PlayerQuitEvent e) {
        InventoryEvents.playersOfferActivePage.remove(e.getPlayer());
    }
}
