/*
 * Looks up the economy registered with the server's services manager and keeps it for later calls;
 * getEcon gives null until setupEconomy has succeeded.
 */
package me.jaja.jajalibrary.handlers;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

public class Hooks {

    private Economy econ;

    public boolean setupEconomy() {
        RegisteredServiceProvider<Economy> provider = Bukkit.getServicesManager().getRegistration(Economy.class);
        if (provider == null) return false;
        econ = provider.getProvider();
        return true;
    }

    public Economy getEcon() {
        return econ;
    }
}
