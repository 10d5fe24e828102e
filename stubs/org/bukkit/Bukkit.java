// Stand-in for the Bukkit side of a hybrid Forge+Bukkit server, not part of the mod.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.PluginManager;

public class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final Map<String, World> worlds = new HashMap<>();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static World getWorld(String name) {
        return worlds.get(name);
    }

    /**
     * Bukkit has no such method.
     */
    public static void addWorld(World world) {
        worlds.put(world.getName(), world);
    }
}
