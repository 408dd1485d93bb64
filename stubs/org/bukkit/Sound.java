// Stand-in for Bukkit's Sound: the sounds that JajaSell plays.
package org.bukkit;

public enum Sound {
    ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_VILLAGER_CELEBRATE, ENTITY_VILLAGER_NO, ENTITY_VILLAGER_YES, ITEM_BOOK_PAGE_TURN
}
