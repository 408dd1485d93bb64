// Stand-in for Bukkit's Inventory: numbered slots of item stacks.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;

public class Inventory {

    final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title) {
        this.title = title;
        items = new ItemStack[size];
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    // into the first empty slots; what does not fit is left out
    public void addItem(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            int empty = Arrays.asList(items).indexOf(null);
            if (empty >= 0) items[empty] = stack;
        }
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public boolean contains(Material material) {
        return Arrays.stream(items).anyMatch(item -> item != null && item.getType() == material);
    }

    // takes each stack's amount from the stacks of the same material and meta, the first slots first
    public void removeItem(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            int left = stack.getAmount();
            for (int i = 0; i < items.length && left > 0; i++) {
                ItemStack item = items[i];
                if (item == null || item.getType() != stack.getType() || !item.getItemMeta().equals(stack.getItemMeta())) continue;
                int taken = Math.min(left, item.getAmount());
                left -= taken;
                items[i] = taken == item.getAmount() ? null : new ItemStack(item.getType(), item.getAmount() - taken);
                if (items[i] != null) items[i].setItemMeta(item.getItemMeta());
            }
        }
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    public void clear(int index) {
        items[index] = null;
    }

    // menus and the stand-in's player inventories stand nowhere in a world
    public Location getLocation() {
        return null;
    }
}
