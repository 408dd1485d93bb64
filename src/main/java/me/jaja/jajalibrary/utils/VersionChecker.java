package me.jaja.jajalibrary.utils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class VersionChecker {

    // the API that the plug-in calls is there from 1.17 on
    public boolean isSupportedVersion(JavaPlugin plugin) {
        String version = Bukkit.getBukkitVersion();
        if (Integer.parseInt(version.split("[.-]")[1]) >= 17) return true;
        plugin.getLogger().severe("Server version " + version + " is not supported, " + plugin.getName() + " needs 1.17 or newer.");
        return false;
    }
}
