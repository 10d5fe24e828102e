// Stand-in for the host (Minecraft 1.7.10 with Forge), not part of the mod.
package net.minecraft.client;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.MovingObjectPosition;

/** The one client of this JVM; its player is the server's player. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public MovingObjectPosition field_71476_x;
    public EntityPlayerMP field_71439_g;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
