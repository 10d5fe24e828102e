// Stand-in for the host (Minecraft 1.7.10 with Forge), not part of the mod.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.storage.WorldInfo;

import org.bukkit.Bukkit;

public class World {
    private static final Block AIR = new Block(Material.field_151579_a) {};
    private final Map<String, Object[]> blocks = new HashMap<>();
    private final WorldInfo worldInfo;

    /** Also stands in Bukkit under its name, as on a hybrid server. */
    public World(String name) {
        worldInfo = new WorldInfo(name);
        Bukkit.addWorld(new org.bukkit.World(name));
    }

    public Block func_147439_a(int x, int y, int z) {
        Object[] block = blocks.get(x + " " + y + " " + z);
        return block == null ? AIR : (Block) block[0];
    }

    public int func_72805_g(int x, int y, int z) {
        Object[] block = blocks.get(x + " " + y + " " + z);
        return block == null ? 0 : (Integer) block[1];
    }

    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        // Flags ignored; Minecraft returns false outside y 0 to 255.
        blocks.put(x + " " + y + " " + z, new Object[] {block, meta});
        return true;
    }

    public WorldInfo func_72912_H() {
        return worldInfo;
    }
}
