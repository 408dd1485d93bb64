// Stand-in for the Minecraft server's console and a player's client: starts the stand-in server in a folder,
// joins Steve (op) and plays his part from the lines read on standard input (see README.md).
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Comparator;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class ConsoleHost {

    public final Server server;
    public final Player steve;

    public ConsoleHost(File folder) throws ReflectiveOperationException {
        server = new Server(folder);
        server.start();
        steve = new Player("Steve", new Location(Bukkit.getWorld("world"), 0, 64, 0));
        steve.setOp(true);
        server.join(steve);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        ConsoleHost host = new ConsoleHost(new File("run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                host.run(line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        host.server.stop();
    }

    public void run(String line) {
        String[] words = line.split(" ");
        InventoryView view = steve.getOpenInventory();
        switch (words[0]) {
            case "tab" -> System.out.println(server.getCommandMap().tabComplete(steve, line.substring(5)));
            case "give" -> {
                ItemStack item = new ItemStack(Material.valueOf(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1);
                if (words.length > 3) item.getItemMeta().setDisplayName(line.split(" ", 4)[3]);
                steve.getInventory().addItem(item);
            }
            // Only fires the event; nothing in the inventories changes, unlike a real client,
            // whose uncancelled click moves the item.
            case "click" -> server.getPluginManager().callEvent(new InventoryClickEvent(view, Integer.parseInt(words[1]), line.endsWith(" right") ? ClickType.RIGHT : ClickType.LEFT));
            case "close" -> steve.closeInventory();
            case "show" -> show(view);
            case "tp" -> steve.teleport(new Location(Bukkit.createWorld(new WorldCreator(words[1])), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
            // Interacts with the nearest entity in Steve's world at any distance, whereas a real
            // client interacts with the entity it is looking at.
            case "interact" -> steve.getWorld().getEntities().stream()
                    .min(Comparator.comparingDouble(entity -> entity.getLocation().distanceSquared(steve.getLocation())))
                    .ifPresent(entity -> server.getPluginManager().callEvent(new PlayerInteractEntityEvent(steve, entity)));
            case "op", "deop" -> steve.setOp(words[0].equals("op"));
            case "balance" -> System.out.println("balance: " + balance());
            default -> {
                if (!line.startsWith("/") || !server.getCommandMap().dispatch(steve, line.substring(1))) System.out.println("Unknown line: " + line);
            }
        }
    }

    public double balance() {
        return ((EconomyPlugin) Bukkit.getServicesManager().getRegistration(Economy.class).getProvider()).getBalance(steve);
    }

    private void show(InventoryView view) {
        int playerSlots = 0;
        if (view != null) {
            System.out.println(view.getTitle().replaceAll("§.", ""));
            print(view.getTopInventory(), 0);
            playerSlots = view.getTopInventory().getSize();
        }
        System.out.println("Steve's inventory:");
        print(steve.getInventory(), playerSlots);
    }

    private void print(Inventory inventory, int firstRawSlot) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item == null) continue;
            String text = "  " + (firstRawSlot + slot) + " " + item.getType() + " x" + item.getAmount() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore();
            System.out.println(text.replaceAll("§.", ""));
        }
    }
}
