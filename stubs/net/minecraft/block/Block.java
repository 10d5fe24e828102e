// Stand-in for the host (Minecraft 1.7.10 with Forge), not part of the mod.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.RegistryNamespaced;

public class Block {
    public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();
    private final Material material;

    protected Block(Material material) {
        this.material = material;
    }

    public Material func_149688_o() {
        return material;
    }
}
