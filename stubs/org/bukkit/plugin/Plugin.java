// Stand-in for the Bukkit side of a hybrid Forge+Bukkit server, not part of the mod.
package org.bukkit.plugin;

public class Plugin {
    private final String name;

    public Plugin(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
