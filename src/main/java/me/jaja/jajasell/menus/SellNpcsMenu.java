/*
 * Builds the 54-slot "sellnpcs" menu, filling its border with the glass material named in the
 * config.
 */
package me.jaja.jajasell.menus;

import me.jaja.jajalibrary.handlers.Menu;
import me.jaja.jajasell.JajaSell;

import org.bukkit.Material;

public class SellNpcsMenu extends Menu {

    public SellNpcsMenu() {

        super(54, JajaSell.getInstance().getStringManager().format("SellNpcsMenu"), "sellnpcs");

        // A missing or misspelled MenuGlassItem makes valueOf throw, so the constructor fails.
        square(getInventory(), Material.valueOf(JajaSell.getInstance().getConfig().getString("MenuGlassItem")));
        corner(getInventory(), Material.valueOf(JajaSell.getInstance().getConfig().getString("MenuGlassItem")));

    }
}
