// Stand-in for Bukkit's WorldCreator: the name of the world to load or create.
package org.bukkit;

public class WorldCreator {

    private final String name;

    public WorldCreator(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
