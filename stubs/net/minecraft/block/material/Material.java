// Stand-in for the host (Minecraft 1.7.10 with Forge), not part of the mod.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material();
    public static final Material field_151576_e = new Material();
}
