/*
 * Builds the 54-slot "offer" menu. The border is filled with the glass material named in the
 * config, a back arrow is placed in slot 0, and a paper item showing the offer text is placed in
 * slot 4.
 */
package me.jaja.jajasell.menus;

import me.jaja.jajalibrary.handlers.Menu;
import me.jaja.jajasell.JajaSell;

import org.bukkit.Material;

public class OfferMenu extends Menu {

    public OfferMenu() {

        super(54, JajaSell.getInstance().getStringManager().format("Offer"), "offer");

        // Enum.valueOf throws if the config value is missing or is not an exact Material constant
        // name.
        square(getInventory(), Material.valueOf(JajaSell.getInstance().getConfig().getString("MenuGlassItem")));
        corner(getInventory(), Material.valueOf(JajaSell.getInstance().getConfig().getString("MenuGlassItem")));
        // Slot 0 is the top-left cell; slot 4 is the middle of the top row of nine.
        setItem(0, JajaSell.getInstance().getItemManager().create(Material.ARROW, JajaSell.getInstance().getStringManager().format("Back"), JajaSell.getInstance().getStringManager().formatList("BackLore")));
        setItem(4, JajaSell.getInstance().getItemManager().create(Material.PAPER, JajaSell.getInstance().getStringManager().format("Offer")));

    }
}
