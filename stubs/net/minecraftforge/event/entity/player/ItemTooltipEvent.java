// Stand-in for the host (Minecraft 1.7.10 with Forge), not part of the mod.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Event;

import java.util.List;

import net.minecraft.item.ItemStack;

public class ItemTooltipEvent extends Event {
    public final ItemStack itemStack;
    public final List<String> toolTip;

    /**
     * Forge's also takes the player.
     */
    public ItemTooltipEvent(ItemStack itemStack, List<String> toolTip) {
        this.itemStack = itemStack;
        this.toolTip = toolTip;
    }
}
