// Stand-in for the host (Minecraft 1.7.10 with Forge), not part of the mod.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    void func_145747_a(IChatComponent message);

    boolean func_70003_b(int permissionLevel, String command);
}
