// Stand-in for Vault's Economy API: the economy plug-in behind it pays players.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {

    void depositPlayer(OfflinePlayer player, double amount);
}
