/*
 * Logs whether the plug-in's declared version matches the newest published one, and with no
 * address configured it only logs that the check is skipped.
 */
package me.jaja.jajalibrary.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

    // the newest version's number is the first line at the address in jajalibrary.updateUrl
    public void checkVersion(JavaPlugin plugin) throws IOException {
        String address = System.getProperty("jajalibrary.updateUrl");
        if (address == null) {
            plugin.getLogger().info("No update address is set, the update check is skipped.");
            return;
        }
        // Network and read errors reach the caller as IOException, and the reader is closed either
        // way.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(address).openStream()))) {
            String newest = reader.readLine().trim();
            String current = plugin.getDescription().getVersion();
            // The match is on exact text, so 1.2 against 1.2.0 is reported as a newer version
            // being out.
            if (newest.equals(current)) plugin.getLogger().info("You are running the newest version " + current + ".");
            else plugin.getLogger().warning("A newer version " + newest + " is out, you are running " + current + ".");
        }
    }
}
