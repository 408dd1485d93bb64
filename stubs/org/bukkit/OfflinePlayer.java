// Stand-in for Bukkit's OfflinePlayer: a player known by name, whom Vault's Economy pays.
package org.bukkit;

public interface OfflinePlayer {

    String getName();
}
