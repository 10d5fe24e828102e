// Stand-in for the host (Minecraft 1.7.10 with Forge), not part of the mod.
package net.minecraft.world.storage;

public class WorldInfo {
    private final String levelName;

    public WorldInfo(String levelName) {
        this.levelName = levelName;
    }

    public String func_76065_j() {
        return levelName;
    }
}
