/*
 * Builds the 54-slot "sell" menu, filling its border with the glass material named in the config.
 */
package me.jaja.jajasell.menus;

import me.jaja.jajalibrary.handlers.Menu;
import me.jaja.jajasell.JajaSell;

import org.bukkit.Material;

public class SellMenu extends Menu {

    public SellMenu() {

        super(54, JajaSell.getInstance().getStringManager().format("SellMenu"), "sell");

        // The config value must be an exact Material constant name, or valueOf throws.
        square(getInventory(), Material.valueOf(JajaSell.getInstance().getConfig().getString("MenuGlassItem")));
        corner(getInventory(), Material.valueOf(JajaSell.getInstance().getConfig().getString("MenuGlassItem")));

    }
}
