/*
 * Checks the sell menu: the sell-all lore lists what can be sold, right clicks sell only priced
 * stacks without a custom name, sell-all moves stacks, a full menu holds some back, and closing
 * pays once. Raw slots 54 and up are Steve's inventory slots 0 and up, below the 54-slot menu.
 */
package me.jaja.jajasell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class SellTest extends ServerTest {

    @Test
    void sellOpensTheMenuWithSellAllListingWhatCanBeSold() {
        run("give STONE 64", "give DIAMOND 1 Shiny", "/sell");
        assertEquals("Sell", title());
        assertEquals(Material.GRAY_STAINED_GLASS_PANE, menuItem(0).getType());
        assertEquals("Steve", name(4));
        assertEquals("Help", name(47));
        // 64 stone at $1.0 each are listed as "$64.0 x64 STONE"; the named diamond is left out.
        assertEquals(List.of("Sells every item you can sell:", "  $64.0 x64 STONE"), lore(51));
        assertEquals("Offer", name(52));
    }

    @Test
    void rightClickSellsPricedUnnamedStacksOnly() {
        run("give STONE 64", "give CHEST", "give DIAMOND 1 Shiny", "/sell", "click 54 right", "click 55 right");
        assertEquals("CHEST cannot be sold.", lastMessage());
        run("click 56 right");
        assertEquals("Shiny cannot be sold.", lastMessage());
        assertEquals(List.of("Price: $1.0", "Amount: 64"), lore(10));
        assertNull(menuItem(11));
        assertNull(host.steve.getInventory().getItem(0));
        assertEquals(Material.CHEST, host.steve.getInventory().getItem(1).getType());
        assertEquals(Material.DIAMOND, host.steve.getInventory().getItem(2).getType());
        assertEquals(List.of("Sells every item you can sell:"), lore(51));
    }

    @Test
    void sellAllMovesEveryPricedUnnamedStack() {
        run("give STONE 64", "give DIAMOND 1 Shiny", "give COAL 3", "/sell", "click 51");
        assertEquals(Material.STONE, menuItem(10).getType());
        assertEquals(Material.COAL, menuItem(11).getType());
        assertNull(host.steve.getInventory().getItem(0));
        assertEquals(Material.DIAMOND, host.steve.getInventory().getItem(1).getType());
        assertNull(host.steve.getInventory().getItem(2));
    }

    @Test
    void aClickInTheMenuLeavesThePlayersInventoryAlone() {
        run("give STONE 64", "/sell", "click 51", "give STONE 64");
        host.steve.getInventory().setItem(10, new ItemStack(Material.DIRT, 64));
        // Raw slot 10 lies in the menu, so the dirt in Steve's own slot 10 must stay put and must
        // not be sold into menu slot 11.
        run("click 10 right");
        assertEquals(Material.DIRT, host.steve.getInventory().getItem(10).getType());
        assertNull(menuItem(11));
    }

    @Test
    void aFullMenuKeepsWhatDoesNotFit() {
        // 29 stacks fill Steve's slots 0 to 28; the menu takes 28 of them, so the stack in slot 28
        // (raw 82) stays, and closing pays 28 × 64 × $1.0 = $1792.0.
        for (int i = 0; i < 29; i++) run("give STONE 64");
        run("/sell", "click 51");
        assertEquals(Material.STONE, host.steve.getInventory().getItem(28).getType());
        run("click 82 right");
        assertEquals(Material.STONE, host.steve.getInventory().getItem(28).getType());
        run("close");
        assertEquals(1792.0, host.balance());
    }

    @Test
    void closingPaysTheSoldItemsByTitle() {
        run("give STONE 64", "/sell", "click 54 right", "close");
        assertEquals(64.0, host.balance());
        assertEquals("title: +$64.0 | 64 items sold", lastMessage());
    }

    @Test
    void oneClosePaysOnceForSeveralSales() {
        // Stone pays 64 × 1.0, and coal pays 73 − 64 = 9 for 3, so $3.0 each; closing the later
        // offer menu must not pay again.
        run("give STONE 64", "give COAL 3", "/sell", "click 54 right", "click 55 right", "close", "/offer", "close");
        assertEquals(73.0, host.balance());
    }
}
