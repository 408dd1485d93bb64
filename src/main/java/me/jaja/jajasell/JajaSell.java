/*
 * Plugin entry point that wires the sell plugin together. onLoad stores the static instance that
 * every other class reaches through getInstance. The managers are built in onEnable, and only when
 * the version check passes: config, locales and strings come first, then NPCs, prices and the
 * economy hook, then commands and listeners. onDisable stops tasks, drops listeners and despawns
 * NPCs. The reload methods let the admin command refresh one part without restarting the plugin.
 */
package me.jaja.jajasell;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import me.jaja.jajalibrary.JajaLibrary;
import me.jaja.jajalibrary.handlers.Hooks;
import me.jaja.jajalibrary.handlers.Item;
import me.jaja.jajalibrary.handlers.Locales;
import me.jaja.jajalibrary.utils.Strings;
import me.jaja.jajalibrary.utils.UpdateChecker;
import me.jaja.jajalibrary.utils.VersionChecker;
import me.jaja.jajasell.commands.CreateNPC;
import me.jaja.jajasell.commands.Info;
import me.jaja.jajasell.commands.Offer;
import me.jaja.jajasell.commands.Sell;
import me.jaja.jajasell.handlers.NPCS;
import me.jaja.jajasell.handlers.Prices;
import me.jaja.jajasell.listeners.InventoryEvents;
import me.jaja.jajasell.listeners.JoinQuit;
import me.jaja.jajasell.listeners.NpcInteract;
import me.jaja.jajasell.menus.ConfirmMenu;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

public final class JajaSell extends JavaPlugin {

    /**
     * Set in onLoad, which runs before onEnable. NPCS and Prices read the data folder through it
     * in their field initializers, so they can only be built after this is set.
     */
    private static JajaSell instance;
    private Prices pricesManager;
    private Strings stringManager;
    private Item itemManager;
    private NPCS npcManager;
    private Hooks hooksManager;
    private Locales localesManager;

    @Override
    public void onLoad() {
        instance = this;
    }

    @Override
    public void onEnable() {
        // On an unsupported version nothing below runs and every manager stays null; the null
        // check on npcManager in onDisable covers that case.
        if(new VersionChecker().isSupportedVersion(this)) {
            try {
                // A failed update check only logs a warning and enabling goes on.
                new UpdateChecker().checkVersion(this);
            } catch (IOException e) {
                getLogger().warning("Could not check for updates: " + e);
            }
            loadConfig();
            itemManager = new Item();
            hooksManager = JajaLibrary.hooksInstance;
            stringManager = new Strings();
            localesManager = new Locales();
            // The folder must be set before createFolder and the default locale copies can use it.
            localesManager.setLocalesFolder(new File(getDataFolder(), "locales"));
            localesManager.createFolder();
            // Bundled locale files from the jar are offered as defaults under their file names.
            localesManager.createDefaultLocale(Map.of(
                    "messages_cs.yml", getResource("locales/messages_cs.yml"),
                    "messages_en.yml", getResource("locales/messages_en.yml")
            ));
            localesManager.setLanguage(getConfig().getString("Language"));
            localesManager.scanLocales();
            // Strings formats every message through this Locales object, so it is handed over only
            // after the language is set and the locales are scanned.
            stringManager.setLocale(localesManager);
            pricesManager = new Prices();
            // NPCS setup spawns saved villagers, and Prices setup fills the shared static price
            // map.
            npcManager = new NPCS();
            npcManager.setup();
            pricesManager.setup();
            // The economy must be ready before any sale calls payMoney.
            hooksManager.setupEconomy();
            // Players online at enable time have already joined, so they are added here directly.
            for (Player player : Bukkit.getOnlinePlayers()) {
                InventoryEvents.addPlayerToPageAndPlugin(player);
            }
            registerCommands();
            registerEvents();
        }
    }

    @Override
    public void onDisable() {
        getLogger().severe("Disabling the plugin");
        Bukkit.getScheduler().cancelTasks(this);
        HandlerList.unregisterAll(this);
        if(npcManager != null) npcManager.despawnNPCS();
    }

    /**
     * Each constructor builds an anonymous Command for one command; see those classes.
     */
    public void registerCommands() {
        // /sell
        new Sell();

        // /createsellnpc <name>
        new CreateNPC();


        // /jajasell
        new Info();

        // /offer
        new Offer();
    }

    public void registerEvents() {
        getServer().getPluginManager().registerEvents(new InventoryEvents(), this);
        getServer().getPluginManager().registerEvents(new NpcInteract(), this);
        getServer().getPluginManager().registerEvents(new JoinQuit(), this);
        getServer().getPluginManager().registerEvents(new ConfirmMenu(), this);
    }

    public void loadConfig() {
        getConfig().options().copyDefaults();
        // saveDefaultConfig writes the bundled config.yml only when no file exists in the data
        // folder.
        saveDefaultConfig();
    }

    public void reloadConfigFile() {
        // Re-reads config.yml from disk, and the next line recreates it if it was deleted.
        reloadConfig();
        saveDefaultConfig();
    }

    /**
     * Recreates a deleted folder, picks up new locale files, then applies the locale again.
     */
    public void reloadLocales() {
        localesManager.createFolder();
        localesManager.scanLocales();
        localesManager.setLocale();
    }

    public void reloadPrices() {
        pricesManager.reload();
    }

    public void reloadNpcs() {
        npcManager.reload();
    }

    public static JajaSell getInstance() {
        return instance;
    }

    public Prices getPricesManager() {
        return pricesManager;
    }

    public Strings getStringManager() {
        return stringManager;
    }

    public Item getItemManager() {
        return itemManager;
    }

    public NPCS getNpcManager() {
        return npcManager;
    }

    public Hooks getHooksManager() {
        return hooksManager;
    }
}
