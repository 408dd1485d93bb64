// Stand-in for an economy plug-in behind Vault: keeps each player's balance.
package host;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.OfflinePlayer;

public class EconomyPlugin implements Economy {

    private final Map<String, Double> balances = new HashMap<>();

    @Override
    public void depositPlayer(OfflinePlayer player, double amount) {
        balances.merge(player.getName(), amount, Double::sum);
    }

    public double getBalance(OfflinePlayer player) {
        return balances.getOrDefault(player.getName(), 0.0);
    }
}
