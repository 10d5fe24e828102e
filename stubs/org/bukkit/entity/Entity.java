// Stand-in for the Bukkit side of a hybrid Forge+Bukkit server, not part of the mod.
package org.bukkit.entity;

public class Entity {
    private final Object handle;

    public Entity(Object handle) {
        this.handle = handle;
    }

    /**
     * Bukkit's Entity lacks getHandle.
     */
    public Object getHandle() {
        return handle;
    }
}
