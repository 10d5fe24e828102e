// Stand-in for the host (Minecraft 1.7.10 with Forge), not part of the mod.
package net.minecraft.item;

import net.minecraft.util.RegistryNamespaced;

public class Item {
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();
}
