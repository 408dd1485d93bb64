// Stand-in for Bukkit's Entity: where it stands, its custom name, and its removal from its world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

    private Location location;
    private String customName;
    private boolean invulnerable;

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always moves and returns true; in Bukkit a teleport can fail and return false.
     */
    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void remove() {
        getWorld().getEntities().remove(this);
    }
}
