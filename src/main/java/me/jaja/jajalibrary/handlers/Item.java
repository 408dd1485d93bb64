/*
 * Builds item stacks of a material, optionally with a display name and lore written through the
 * stack's meta.
 */
package me.jaja.jajalibrary.handlers;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Item {

    public ItemStack create(Material material) {
        return new ItemStack(material);
    }

    public ItemStack create(Material material, String name) {
        // Without lore, an empty list is set as the lore.
        return create(material, name, new ArrayList<>());
    }

    public ItemStack create(Material material, String name, List<String> lore) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        // The meta is written back so that the name and lore reach the stack.
        item.setItemMeta(meta);
        return item;
    }
}
