// Stand-in for the Minecraft server: its folder, worlds, online players, commands, services and the loaded plug-in.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import host.EconomyPlugin;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandMap;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    final Map<String, World> worlds = new LinkedHashMap<>();
    final List<Player> players = new ArrayList<>();
    final BukkitScheduler scheduler = new BukkitScheduler();
    final ServicesManager servicesManager = new ServicesManager();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandMap commandMap = new CommandMap();
    private final File folder;
    private JavaPlugin plugin;

    public Server(File folder) {
        this.folder = folder;
        worlds.put("world", new World("world"));
        // the economy plug-in registers itself as Vault's Economy, as it does on a real server
        servicesManager.register(Economy.class, new EconomyPlugin());
    }

    public void start() throws ReflectiveOperationException {
        Bukkit.setServer(this);
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        plugin.onLoad();
        // Only one plug-in is loaded, and it is enabled right after loading, whereas Bukkit loads
        // every plug-in before enabling any.
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    public void join(Player player) {
        players.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    public void quit(Player player) {
        players.remove(player);
        pluginManager.callEvent(new PlayerQuitEvent(player));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandMap getCommandMap() {
        return commandMap;
    }
}
