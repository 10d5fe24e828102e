// Stand-in for the host (Minecraft 1.7.10 with Forge), not part of the mod.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    private org.bukkit.entity.Entity bukkitEntity;

    public Entity(World world) {
        field_70170_p = world;
    }

    /** Added by a hybrid Forge+Bukkit server. */
    public org.bukkit.entity.Entity getBukkitEntity() {
        if (bukkitEntity == null) bukkitEntity = new org.bukkit.entity.Entity(this);
        return bukkitEntity;
    }
}
