/*
 * Client-side helpers: getMop gives the x, y, z of the block the client is looking at, or {0, -1,
 * 0} when nothing is targeted, and copyToClipboard sets the clipboard.
 */
package ru.norrovan.blocklimit.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.MovingObjectPosition;

public class ClientUtils {
    public static int[] getMop() {
        MovingObjectPosition mop = Minecraft.func_71410_x().field_71476_x;
        if (mop == null) return new int[] {0, -1, 0};
        return new int[] {mop.field_72311_b, mop.field_72312_c, mop.field_72309_d};
    }

    public static void copyToClipboard(String text) {
        GuiScreen.func_146275_d(text);
    }
}
