/*
 * Runs three plugin menus, told apart by title: the sell menu, the paged offer (price list) menu
 * and the NPC list menu. On open it fills each menu's controls. On click it cancels normal item
 * movement and does the work itself: moving stacks in to sell, paging, navigation, NPC teleport
 * and removal. On close it pays any player flagged in unpaidOffers for what the menu holds. Page
 * numbers live in the static playersOfferActivePage map, which JoinQuit fills on join and clears
 * on quit, so opening or paging the offer menu relies on that entry existing.
 */
package me.jaja.jajasell.listeners;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jaja.jajalibrary.handlers.Menu;
import me.jaja.jajasell.JajaSell;
import me.jaja.jajasell.handlers.Prices;
import me.jaja.jajasell.menus.OfferMenu;
import me.jaja.jajasell.menus.SellMenu;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryEvents implements Listener {
    /**
     * Added to by sell-menu clicks that move items, and read and cleared on close; a player can be
     * added more than once, which is why the close handler uses removeAll.
     */
    private final List<Player> unpaidOffers = new ArrayList<>(); // list of players who have to be paid for their offer
    /**
     * Zero-based page index per player, unboxed on every offer render and page turn.
     */
    public static Map<Player, Integer> playersOfferActivePage = new HashMap<>(); // what page to showuser in offer menu
    /**
     * Recomputed on each render as offer size / 27 and stored on the listener instance, so it is
     * shared by all players.
     */
    private int maxPage = 0; // highest page number, later is used to display the amount of pages avaliable


    public static void addPlayerToPageAndPlugin(Player p) {
        playersOfferActivePage.put(p, 0);
    }

    /**
     * A null location on the top inventory means it was created by a plugin and does not belong to
     * a placed block, so a renamed chest with a matching title is not treated as a menu.
     */
    private boolean isMenu(InventoryView view, String titleKey) {
        return view.getTopInventory().getLocation() == null && view.getTitle().equals(JajaSell.getInstance().getStringManager().format(titleKey));
    }

    @EventHandler
    public void InventoryOpen(InventoryOpenEvent e) {
        Player p = (Player) e.getPlayer();
        if (isMenu(e.getView(), "SellMenu")) {
            e.getInventory().setItem(JajaSell.getInstance().getConfig().getInt("PlayerHeadSlot"), Menu.getPlayerHead(p));
            e.getInventory().setItem(JajaSell.getInstance().getConfig().getInt("HelpSlot"), JajaSell.getInstance().getItemManager().create(Material.BOOK, JajaSell.getInstance().getStringManager().format("Help"), JajaSell.getInstance().getStringManager().formatList("HelpLore")));
            ItemStack sellAll = JajaSell.getInstance().getItemManager().create(Material.CHEST, JajaSell.getInstance().getStringManager().format("SellAll"));
            e.getInventory().setItem(JajaSell.getInstance().getConfig().getInt("SellAllSlot"), sellAll);
            // The chest is read back from its slot after placing, so its lore summarises the
            // opening player's sellable stacks before any click.
            updatePricesToItem(p, e.getInventory().getItem(JajaSell.getInstance().getConfig().getInt("SellAllSlot")), e.getInventory());
            List<String> offerLore = JajaSell.getInstance().getStringManager().formatList("OfferLore");
            e.getInventory().setItem(JajaSell.getInstance().getConfig().getInt("OfferSlot"), JajaSell.getInstance().getItemManager().create(Material.PAPER, JajaSell.getInstance().getStringManager().format("Offer"), offerLore));
        }
        if (isMenu(e.getView(), "Offer")) {
            // The page index times 27 gives the first offer index to show; page 2 starts at offer
            // 54.
            renderOfferMenu(27 * playersOfferActivePage.get(p), e.getInventory(), p);
        }
        if (isMenu(e.getView(), "SellNpcsMenu")) {
            e.getInventory().setItem(JajaSell.getInstance().getConfig().getInt("PlayerHeadSlot"), Menu.getPlayerHead(p));
            e.getInventory().setItem(JajaSell.getInstance().getConfig().getInt("HelpSlot"), JajaSell.getInstance().getItemManager().create(Material.BOOK, JajaSell.getInstance().getStringManager().format("Help"), JajaSell.getInstance().getStringManager().formatList("NPCHelpLore")));
            // Each NPC becomes a spawn egg in the next free slot; its name holds "&7world, x, y,
            // z", which the click handler later splits on ", " to rebuild the location.
            for (Entity npc : JajaSell.getInstance().getNpcManager().getNpcs()) {
                String formattedLocation = "&7" + npc.getWorld().getName() + ", " + npc.getLocation().getBlockX() + ", " + npc.getLocation().getBlockY() + ", " + npc.getLocation().getBlockZ();
                List<String> lore = JajaSell.getInstance().getStringManager().formatList("NPCLore", "%NAME% && %WORLD% && %X% && %Y% && %Z%", npc.getCustomName() + "&&" + npc.getLocation().getWorld().getName() + "&&" + npc.getLocation().getBlockX() + "&&" + npc.getLocation().getBlockY() + "&&" + npc.getLocation().getBlockZ(), p);
                ItemStack item = JajaSell.getInstance().getItemManager().create(Material.VILLAGER_SPAWN_EGG, JajaSell.getInstance().getStringManager().colorText(formattedLocation), lore);
                e.getInventory().addItem(item);
            }
        }
    }

    /**
     * Wipes the inventory and redraws border, controls and offer items, starting from offer index
     * startingCount. addItem fills free slots in order, and offers past the last free slot are not
     * placed.
     */
    public void renderOfferMenu(int startingCount, Inventory inventory, Player p) {
        inventory.clear(); // reload the menu
        square(inventory);
        corner(inventory);
        Map<Material, Double> offer = JajaSell.getInstance().getPricesManager().getOffer(); // grab prices

        inventory.setItem(JajaSell.getInstance().getConfig().getInt("PlayerHeadSlot"), Menu.getPlayerHead(p));
        inventory.setItem(JajaSell.getInstance().getConfig().getInt("BackSlot"), JajaSell.getInstance().getItemManager().create(Material.ARROW, JajaSell.getInstance().getStringManager().format("Back"), JajaSell.getInstance().getStringManager().formatList("BackLore")));
        // Integer division; 60 offers give maxPage 2, shown as three pages.
        maxPage = offer.size() / 27;
        for (int i = startingCount; i < offer.size(); i++) {
            // The i-th key in the map's iteration order, so page boundaries rely on that order
            // staying the same between renders.
            Material material = offer.keySet().stream().toList().get(i); // grab material
            // The price shown is for a stack of 64: a unit price of 0.5 shows 32.0.
            List<String> lore = JajaSell.getInstance().getStringManager().formatList("OfferItemLore", "%PRICE% && %AMOUNT%", (Prices.prices.get(material) * 64) + "&& 64", p); // format the lore
            inventory.addItem(JajaSell.getInstance().getItemManager().create(material, JajaSell.getInstance().getStringManager().format("OfferItem", "%NAME%", JajaSell.getInstance().getStringManager().capitalize(material.name().replace("_", " ")), p), lore));
        }

        // Previous goes in slot 48 only when the player is past the first page.
        if (playersOfferActivePage.get(p) != 0) inventory.setItem(48, JajaSell.getInstance().getItemManager().create(Material.ARROW, JajaSell.getInstance().getStringManager().format("Previous")));
        // Next appears only when no slot is left empty, taken as the sign that offers filled the
        // page and more may follow.
        if (!Arrays.stream(inventory.getContents()).toList().contains(null)) inventory.setItem(50, JajaSell.getInstance().getItemManager().create(Material.ARROW, JajaSell.getInstance().getStringManager().format("Next")));
        // The indicator shows only with more than one page, with one-based numbers: index 0 and
        // maxPage 2 show 1 and 3.
        if (maxPage > 0) inventory.setItem(49, JajaSell.getInstance().getItemManager().create(Material.BOOK, JajaSell.getInstance().getStringManager().format("PageIndicator", "%ACTIVE_PAGE% && %MAX_PAGE%", playersOfferActivePage.get(p) + 1 + "&&" + (maxPage + 1), p)));
    }


    /**
     * Rebuilds the sell-all item's lore with one row for each priced material the player holds,
     * giving the total earned and the count, then writes the item back into its slot.
     */
    public void updatePricesToItem(Player p, ItemStack itemToUpdate, Inventory inv) {
        ItemMeta itemMeta = itemToUpdate.getItemMeta();
        List<String> itemRows = new ArrayList<>();
        for (Material itemFromPrices : Prices.prices.keySet()) { // for each item that can be bought
            if (!p.getInventory().contains(itemFromPrices)) continue;
            int itemAmount = 0;
            for (ItemStack item : p.getInventory().getContents()) {
                // Only stacks with an empty display name count, the same rule the sell clicks use,
                // so renamed items never show here.
                if (item != null && item.getItemMeta().getDisplayName().isEmpty() && item.getType() == itemFromPrices) itemAmount += item.getAmount(); // count up the items
            }
            // Rows that would pay under 1 are left out; a total of 0.5 adds no row.
            if (Prices.getPriceByAmount(itemFromPrices, itemAmount) < 1) continue; // skip if you wont earn money

            itemRows.add(JajaSell.getInstance().getStringManager().colorText("  &a$" + Prices.getPriceByAmount(itemFromPrices, itemAmount) + " &7x&e" + itemAmount + " &6" + itemFromPrices.name()));
        }
        // The collected rows replace %ITEMS% in the configured lore.
        List<String> lore = JajaSell.getInstance().getStringManager().formatList("SellAllLore", "%ITEMS%", itemRows, p);
        itemMeta.setLore(lore);
        itemToUpdate.setItemMeta(itemMeta);
        inv.setItem(JajaSell.getInstance().getConfig().getInt("SellAllSlot"), itemToUpdate); // just refreshes the item
    }

    @EventHandler
    public void InventoryClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        ItemStack clickedItem = e.getCurrentItem();
        // Clicks on empty slots do nothing.
        if (clickedItem == null) return;
        if (isMenu(e.getView(), "SellMenu")) {
            // Cancelled so display items cannot be taken; all real item movement below is done by
            // hand.
            e.setCancelled(true);
            // A right-click on a stack in the player's own inventory sells that one stack.
            if (p.getInventory().equals(e.getClickedInventory()) && e.getClick().isRightClick()) {
                if (Prices.prices.get(clickedItem.getType()) == null) {
                    p.sendMessage(JajaSell.getInstance().getStringManager().format("ItemIsNotInOffer", "%NAME%", clickedItem.getType().name(), p));
                    return;
                }
                if (!clickedItem.getItemMeta().getDisplayName().isEmpty()) {
                    p.sendMessage(JajaSell.getInstance().getStringManager().format("ItemIsNotInOffer", "%NAME%", clickedItem.getItemMeta().getDisplayName(), p));
                    return;
                }
                // Nothing happens while the sell menu has no empty slot.
                if (!Arrays.stream(e.getInventory().getContents()).toList().contains(null)) return; // run outta space
                // The player's slot is cleared before the stack is added to the menu; e.getSlot()
                // is the index inside the clicked inventory.
                p.getInventory().clear(e.getSlot());
                List<String> lore = JajaSell.getInstance().getStringManager().formatList("OfferItemLore", "%PRICE% && %AMOUNT%", (JajaSell.getInstance().getPricesManager().getPrice(clickedItem) + "&&" + clickedItem.getAmount()), p);
                ItemMeta itemMeta = clickedItem.getItemMeta();
                itemMeta.setLore(lore);
                clickedItem.setItemMeta(itemMeta);
                e.getInventory().addItem(clickedItem);
                // The player is only flagged here; payment is worked out from the menu contents
                // when it closes.
                unpaidOffers.add(p);
                JajaSell.getInstance().getLogger().info(JajaSell.getInstance().getStringManager().format("&7" + p.getName() + " &aprodal &7" + clickedItem.getType() + " za &a" + Prices.prices.get(clickedItem.getType()) + "$"));
                p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_YES, 1, 1);
                // Refreshing after the move drops the sold stack from the sell-all summary.
                updatePricesToItem(p, e.getInventory().getItem(JajaSell.getInstance().getConfig().getInt("SellAllSlot")), e.getInventory());
            }

            if (clickedItem.getItemMeta().getDisplayName().equals(JajaSell.getInstance().getStringManager().format("SellAll"))) {
                List<ItemStack> items = new ArrayList<>();
                for (ItemStack item : p.getInventory().getContents()) {
                    // Free space is checked before each stack, so moving stops once the menu is
                    // full and the rest stay with the player.
                    if (!Arrays.stream(e.getInventory().getContents()).toList().contains(null)) break; // run outta space
                    if (item != null && Prices.prices.containsKey(item.getType()) && item.getItemMeta().getDisplayName().isEmpty()) {
                        // removeItem takes matching items out of the player's inventory before the
                        // stack is copied into the menu.
                        p.getInventory().removeItem(item);
                        items.add(item);
                        e.getInventory().addItem(item);
                    }
                }
                p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 1, 1);
                // With nothing moved the player is not flagged, though the sound has already
                // played.
                if (items.isEmpty()) return;
                unpaidOffers.add(p);
                updatePricesToItem(p, e.getInventory().getItem(JajaSell.getInstance().getConfig().getInt("SellAllSlot")), e.getInventory());
            }
            if (clickedItem.getItemMeta().getDisplayName().equals(JajaSell.getInstance().getStringManager().format("Offer"))) {
                new OfferMenu().open(p);
            }
        }

        if (isMenu(e.getView(), "Offer")) {
            e.setCancelled(true);
            if (clickedItem.getItemMeta().getDisplayName().equals(JajaSell.getInstance().getStringManager().format("Next"))) {
                // Next and Previous change the stored index first, then redraw the same open
                // inventory from index × 27; page 1 starts at offer 27.
                playersOfferActivePage.replace(p, playersOfferActivePage.get(p) + 1);
                p.playSound(p.getLocation(), Sound.ITEM_BOOK_PAGE_TURN, 1, 1);
                renderOfferMenu(playersOfferActivePage.get(p) * 27, e.getInventory(), p);
            }
            if (clickedItem.getItemMeta().getDisplayName().equals(JajaSell.getInstance().getStringManager().format("Previous"))) {
                playersOfferActivePage.replace(p, playersOfferActivePage.get(p) - 1);
                p.playSound(p.getLocation(), Sound.ITEM_BOOK_PAGE_TURN, 1, 1);
                renderOfferMenu(playersOfferActivePage.get(p) * 27, e.getInventory(), p);
            }
            if (clickedItem.getItemMeta().getDisplayName().equals(JajaSell.getInstance().getStringManager().format("Back"))) {
                new SellMenu().open(p);
            }
        }
        if (isMenu(e.getView(), "SellNpcsMenu")) {
            e.setCancelled(true);
            if (clickedItem.getType().equals(Material.VILLAGER_SPAWN_EGG)) {
                // The display name is the coloured form of "&7world, x, y, z", so the colour code
                // is stripped from the first part to get the world name.
                String worldName = clickedItem.getItemMeta().getDisplayName().split(", ")[0].replace("§7", ""); // 0 is worldName
                // createWorld loads the named world, or returns it if already loaded, before the
                // null check.
                World world = Bukkit.createWorld(new WorldCreator(worldName));
                if (world == null) {
                    p.sendMessage(JajaSell.getInstance().getStringManager().format("WorldNotExist"));
                    JajaSell.getInstance().getLogger().severe("Cant remove NPC. World " + clickedItem.getItemMeta().getDisplayName().split(", ")[0] + " didnt exist");
                    return;
                }
                // Parts 1 to 3 are the block coordinates written when the menu was built.
                int x = Integer.parseInt(clickedItem.getItemMeta().getDisplayName().split(", ")[1]);
                int y = Integer.parseInt(clickedItem.getItemMeta().getDisplayName().split(", ")[2]);
                int z = Integer.parseInt(clickedItem.getItemMeta().getDisplayName().split(", ")[3]);
                Location location = new Location(world, x, y, z);
                // Right-click removes the NPC at that location and its egg from the menu;
                // left-click teleports the player there and closes the menu.
                if (e.getClick().isRightClick()) {
                    JajaSell.getInstance().getNpcManager().remNpc(JajaSell.getInstance().getNpcManager().getEntityFromLocation(location));
                    e.getInventory().clear(e.getSlot());
                    p.sendMessage(JajaSell.getInstance().getStringManager().format("NPCRemoved"));
                } else if (e.getClick().isLeftClick()) {
                    p.teleport(location);
                    p.closeInventory();
                    p.sendMessage(JajaSell.getInstance().getStringManager().format("TeleportedToNPC"));
                }
            }
        }
    }

    @EventHandler
    public void InventoryClose(InventoryCloseEvent e) {
        Player p = (Player) e.getPlayer();
        // Only players flagged by a sell click are paid.
        if (!unpaidOffers.contains(p)) return;
        // Price and amount are taken from every slot of the menu, controls included; which stacks
        // count is decided by the prices manager.
        double price = JajaSell.getInstance().getPricesManager().getItemsPrice(Arrays.stream(e.getInventory().getContents()).toList()); // get price
        int amount = JajaSell.getInstance().getPricesManager().getItemAmountInSellableItems(Arrays.asList(e.getInventory().getContents())); // get amount
        // The config chooses between a two-line title showing price and amount, or a chat message
        // showing only the price.
        if (JajaSell.getInstance().getConfig().getBoolean("useTitles"))p.sendTitle(JajaSell.getInstance().getStringManager().format("Title1Row", "%PRICE%", "" + price, p), JajaSell.getInstance().getStringManager().format("Title2Row", "%AMOUNT%", "" + amount, p));
        else p.sendMessage(JajaSell.getInstance().getStringManager().format("SoldItems", "%PRICE%", String.valueOf(price), p));
        // removeAll clears every entry for the player, including duplicates from several sell
        // clicks.
        unpaidOffers.removeAll(List.of(p)); // no longer unpaid :)
        p.playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
        // Payment comes last, after the flag is cleared and the player is told.
        JajaSell.getInstance().getPricesManager().payMoney(p, price);


    }

    /**
     * Puts MenuGlassItem in the four corner slots of a 54-slot layout; it runs after square, so
     * these overwrite the border glass there.
     */
    public void corner(Inventory inventory) {
        inventory.setItem(0, JajaSell.getInstance().getItemManager().create(Material.valueOf(JajaSell.getInstance().getConfig().getString("MenuGlassItem"))));
        inventory.setItem(8, JajaSell.getInstance().getItemManager().create(Material.valueOf(JajaSell.getInstance().getConfig().getString("MenuGlassItem"))));
        inventory.setItem(45, JajaSell.getInstance().getItemManager().create(Material.valueOf(JajaSell.getInstance().getConfig().getString("MenuGlassItem"))));
        inventory.setItem(53, JajaSell.getInstance().getItemManager().create(Material.valueOf(JajaSell.getInstance().getConfig().getString("MenuGlassItem"))));
    }

    public void square(Inventory inventory) {
        // (54 + 1) / 9 gives 6 rows; a 27-slot inventory gives 3.
        int rows = (inventory.getSize() + 1) / 9;
        for (int i = 0; i < rows * 9; i++) {
            // Marks the top row, the bottom row and fixed side slots for rows one to four; for
            // smaller inventories the loop bound keeps it to the slots that exist.
            if (i <= 8 || i >= (rows * 9) - 9 || i == 9 || i == 18 || i == 27 || i == 36 || i == 17 || i == 26 || i == 35 || i == 44) {
                inventory.setItem(i, JajaSell.getInstance().getItemManager().create(Material.valueOf(JajaSell.getInstance().getConfig().getString("MenuCornerGlassItem"))));
            }
        }
    }
}
