// Stand-in for the Bukkit side of a hybrid Forge+Bukkit server, not part of the mod.
package org.bukkit;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
