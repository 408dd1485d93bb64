// Stand-in for Bukkit's ItemMeta: a display name ("" when none) and lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItemMeta {

    private String displayName = "";
    private List<String> lore = new ArrayList<>();

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<String> getLore() {
        // Gives the list itself, empty when unset, while Bukkit returns a copy, or null without
        // lore.
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta meta && displayName.equals(meta.displayName) && lore.equals(meta.lore);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore);
    }
}
