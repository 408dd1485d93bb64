/*
 * Opens the sell menu when a player right-clicks an entity that the NPC manager finds at that
 * entity's location, and cancels the normal interaction; other entities are left alone.
 */
package me.jaja.jajasell.listeners;

import me.jaja.jajasell.JajaSell;
import me.jaja.jajasell.menus.SellMenu;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class NpcInteract implements Listener {
    @EventHandler
    public void onPlayerInteractWithEntity(PlayerInteractEntityEvent e) {
        Player p = e.getPlayer();
        Entity entity = e.getRightClicked();
        if (JajaSell.getInstance().getNpcManager().getEntityFromLocation(entity.getLocation()) == null) return; // if thet entity isnt JajaSell npc
        e.setCancelled(true);
        new SellMenu().open(p);
    }
}
