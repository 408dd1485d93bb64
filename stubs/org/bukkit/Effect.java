// Stand-in for Bukkit's Effect: the effects that JajaSell plays.
package org.bukkit;

public enum Effect {
    SMOKE
}
