// Stand-in for the host (Minecraft 1.7.10 with Forge), not part of the mod.
package net.minecraft.client.gui;

public class GuiScreen {
    /**
     * Minecraft uses the system clipboard.
     */
    private static String clipboard = "";

    public static String func_146277_j() {
        return clipboard;
    }

    public static void func_146275_d(String text) {
        clipboard = text;
    }
}
