/*
 * Loads item sale prices from prices.yml into a static Material-to-price map and pays players
 * through the economy hook. On first run setup copies the bundled prices.yml, then reads every key
 * and strips "Prices." and ".price" to get a material name; names that are not materials are
 * logged and skipped. Prices are per unit and are multiplied by stack amounts. Unpriced items add
 * nothing to totals, and selling one sends the "ItemIsNotInOffer" message. Because the map is
 * static, all instances share it, and setup clears it first.
 */
package me.jaja.jajasell.handlers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jaja.jajasell.JajaSell;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Prices {

    /**
     * Shared by every instance and returned as-is by getOffer.
     */
    public static Map<Material, Double> prices = new HashMap<>();
    private final File pricesFile = new File(JajaSell.getInstance().getDataFolder(), "prices.yml");
    /**
     * Loaded at construction time, which can be before setup creates the file.
     */
    private YamlConfiguration pricesConfig = YamlConfiguration.loadConfiguration(pricesFile);

    public void setup() {
        prices.clear();
        if(!pricesFile.exists()) {
            try {
                pricesFile.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            try (InputStream defaultPrices = JajaSell.getInstance().getResource("prices.yml")) {
                Files.copy(defaultPrices, pricesFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // The config was loaded before the default file existed
            pricesConfig = YamlConfiguration.loadConfiguration(pricesFile);
        }
        // getKeys(true) includes nested paths. For example, "Prices.DIAMOND.price" with value 5.0
        // is stripped to "DIAMOND" and stored as DIAMOND → 5.0.
        for(String itemName : pricesConfig.getKeys(true)) {
            // The top-level section key is not a material name.
            if(itemName.equals("Prices")) continue;
            double price = pricesConfig.getDouble(itemName);
            itemName = itemName.replace("Prices.", "");
            itemName = itemName.replace(".price", "");
            try {
                // valueOf needs the exact enum name and throws IllegalArgumentException for
                // anything else.
                prices.put(Material.valueOf(itemName), price);
            } catch (IllegalArgumentException e) {
                JajaSell.getInstance().getLogger().warning(itemName + " in prices.yml is not a material, it is skipped.");
            }
        }

        JajaSell.getInstance().getLogger().info("Setup completed.");
    }

    public void reload() {
        // Re-reads the file so edits on disk are seen; setup then clears and rebuilds the map.
        pricesConfig = YamlConfiguration.loadConfiguration(pricesFile);
        setup();
    }

    public double getPrice(ItemStack item) {
        // An unpriced type prints the message to the console and is worth 0.00.
        if(prices.get(item.getType()) == null) {
            System.out.println(JajaSell.getInstance().getStringManager().format("ItemIsNotInOffer", "%NAME%", item.getType().name(), Bukkit.getPlayer("")));
            return 0.00;
        }
        return prices.get(item.getType());
    }

    public static double getPriceByAmount(Material item, int amount) {
        // For example, 3 items at 2.5 each give 7.5.
        return amount * prices.get(item);
    }

    public void sellItem(Player p, ItemStack item) {
        if(prices.get(item.getType()) == null) {
            p.sendMessage(JajaSell.getInstance().getStringManager().format("ItemIsNotInOffer", "%NAME%", item.getType().name(), p));
            return;
        }
        double price = prices.get(item.getType());
        // For example, a stack of 64 at 0.5 each deposits 32.0.
        price = item.getAmount() * price;
        payMoney(p, price);
    }

    public double getItemsPrice(List<ItemStack> items) {
        double price = 0.00;
        if(items.isEmpty()) return 0.00;
        for(ItemStack item : items) {
            // Null slots and unpriced types are skipped. For example, 64 DIAMOND at 10.0, a null
            // slot and 5 unpriced DIRT total 640.0.
            if(item == null || prices.get(item.getType()) == null) continue;
            price += item.getAmount() * prices.get(item.getType());
        }
        return price;
    }

    public int getItemAmountInSellableItems(List<ItemStack> items) {
        int amount = 0;
        if(items.isEmpty()) return 0;
        for(ItemStack item : items) {
            // Counts only priced stacks, the same ones getItemsPrice adds up.
            if(item == null || prices.get(item.getType()) == null) continue;
            amount += item.getAmount();
        }
        return amount;
    }

    public void payMoney(Player p, double price) {
        // Needs the economy set up by setupEconomy during onEnable.
        JajaSell.getInstance().getHooksManager().getEcon().depositPlayer(p, price);
    }

    public Map<Material, Double> getOffer() {
        return prices;
    }

}
