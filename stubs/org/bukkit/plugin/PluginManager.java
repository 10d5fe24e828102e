// Stand-in for the Bukkit side of a hybrid Forge+Bukkit server, not part of the mod.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
    private final Map<String, Plugin> plugins = new HashMap<>();

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /**
     * Bukkit's loadPlugin takes a File.
     */
    public void loadPlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }
}
