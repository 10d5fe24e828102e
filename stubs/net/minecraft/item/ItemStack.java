// Stand-in for the host (Minecraft 1.7.10 with Forge), not part of the mod.
package net.minecraft.item;

public class ItemStack {
    private final Item item;
    private final int meta;

    public ItemStack(Item item, int size, int meta) {
        // Size unused, unlike Minecraft.
        this.item = item;
        this.meta = meta;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return meta;
    }
}
