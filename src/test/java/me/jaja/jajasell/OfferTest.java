/*
 * Checks the offer menu: each priced material is shown with the price of a 64 stack, the next,
 * previous and back buttons turn the pages, and each player has a page that is dropped when he
 * quits.
 */
package me.jaja.jajasell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import me.jaja.jajasell.handlers.Prices;
import me.jaja.jajasell.listeners.InventoryEvents;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class OfferTest extends ServerTest {

    @Test
    void offerListsEachPricedMaterialWithThePriceOf64() {
        run("/sell", "click 52");
        assertEquals("Offer", title());
        assertEquals("Steve", name(4));
        assertEquals("Back", name(46));
        Material material = menuItem(10).getType();
        assertEquals(JajaSell.getInstance().getStringManager().capitalize(material.name().replace("_", " ")), name(10));
        // For a material priced 1.0, the lore reads "Price: $64.0" and "Amount: 64".
        assertEquals(List.of("Price: $" + Prices.prices.get(material) * 64, "Amount: 64"), lore(10));
        run("close", "/offer anything");
        assertEquals("Usage: /offer", lastMessage());
    }

    @Test
    void nextPreviousAndBackTurnThePages() {
        run("/offer");
        assertEquals("Next page", name(50));
        run("click 50");
        assertEquals("Previous page", name(48));
        assertEquals("Page 2 of 2", name(49));
        run("click 48");
        assertEquals("Page 1 of 2", name(49));
        assertEquals(Material.BLACK_STAINED_GLASS_PANE, menuItem(48).getType());
        run("click 46");
        assertEquals("Sell", title());
    }

    @Test
    void aPlayerHasAPageFromJoinToQuit() {
        Player alex = new Player("Alex", new Location(Bukkit.getWorld("world"), 0, 64, 0));
        host.server.join(alex);
        host.server.getCommandMap().dispatch(alex, "offer");
        // Read straight from Alex's view, since the ServerTest helpers look only at Steve; the §
        // codes are stripped here by hand.
        assertEquals("Page 1 of 2", alex.getOpenInventory().getTopInventory().getItem(49).getItemMeta().getDisplayName().replaceAll("§.", ""));
        host.server.quit(alex);
        // The page map is static, so only its removal on quit keeps Alex from staying in it after
        // he leaves.
        assertFalse(InventoryEvents.playersOfferActivePage.containsKey(alex));
    }
}
