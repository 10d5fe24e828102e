// Stand-in for the host (Minecraft 1.7.10 with Forge), not part of the mod.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayerMP extends Entity implements ICommandSender {
    public final List<String> receivedChat = new ArrayList<>();
    public ItemStack heldItem;
    public int opLevel;

    public EntityPlayerMP(World world, int opLevel) {
        super(world);
        this.opLevel = opLevel;
    }

    public ItemStack func_71045_bC() {
        return heldItem;
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        receivedChat.add(message.func_150260_c());
    }

    @Override
    public boolean func_70003_b(int permissionLevel, String command) {
        // Only opLevel counts; the real method also looks at the command name and the op list.
        return opLevel >= permissionLevel;
    }
}
