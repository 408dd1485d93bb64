/*
 * Base of the JajaSell tests: before each test a ConsoleHost starts in a fresh temporary folder,
 * and after the test it stops. The helpers read what Steve was sent or has open, with § color
 * codes stripped.
 */
package me.jaja.jajasell;

import java.io.File;
import java.util.List;

import host.ConsoleHost;

import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// Starts the stand-in server with JajaSell and Steve, as the README start does
abstract class ServerTest {

    @TempDir
    File folder;
    ConsoleHost host;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        host = new ConsoleHost(folder);
    }

    @AfterEach
    void stop() {
        // Stops whichever host is current, including one a test started in place of the first.
        host.server.stop();
    }

    void run(String... lines) {
        for (String line : lines) host.run(line);
    }

    String lastMessage() {
        return host.steve.received.get(host.steve.received.size() - 1);
    }

    String title() {
        // Throws NullPointerException when Steve has no menu open.
        return host.steve.getOpenInventory().getTitle().replaceAll("§.", "");
    }

    ItemStack menuItem(int slot) {
        return host.steve.getOpenInventory().getTopInventory().getItem(slot);
    }

    String name(int slot) {
        return menuItem(slot).getItemMeta().getDisplayName().replaceAll("§.", "");
    }

    List<String> lore(int slot) {
        return menuItem(slot).getItemMeta().getLore().stream().map(line -> line.replaceAll("§.", "")).toList();
    }
}
