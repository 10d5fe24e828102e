/*
 * Reaches the Bukkit API purely through reflection, so this code compiles and loads without Bukkit
 * on the classpath. Every method swallows any exception and returns null, which is also the result
 * when Bukkit is absent, so callers must null-check.
 */
package ru.norrovan.blocklimit.bukkit;

import java.lang.reflect.Method;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class BukkitBridge {
    public static Object getPlugin(String name) {
        try {
            // getPluginManager is static, which is why it is invoked with a null receiver.
            Object pluginManager = Class.forName("org.bukkit.Bukkit").getMethod("getPluginManager").invoke(null);
            return pluginManager.getClass().getMethod("getPlugin", String.class).invoke(pluginManager, name);
        } catch (Exception ex) {
        }
        return null;
    }

    public static Object toBukkitEntity(Entity entity) {
        try {
            // getDeclaredMethod looks only at methods declared on Entity itself, not inherited
            // ones, and setAccessible lets a non-public one be called.
            Method getBukkitEntity = Entity.class.getDeclaredMethod("getBukkitEntity");
            getBukkitEntity.setAccessible(true);
            return getBukkitEntity.invoke(entity);
        } catch (Exception ex) {
        }
        return null;
    }

    public static Object toBukkitWorld(World world) {
        try {
            // The Bukkit world is matched by the name string taken from the world's info object,
            // so a world with no Bukkit counterpart yields null.
            return Class.forName("org.bukkit.Bukkit").getMethod("getWorld", String.class)
                    .invoke(null, world.func_72912_H().func_76065_j());
        } catch (Exception ex) {
        }
        return null;
    }
}
