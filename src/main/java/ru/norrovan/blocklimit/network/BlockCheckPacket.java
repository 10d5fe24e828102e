/*
 * The same two-leg pattern as the add request, used to inspect a block. The client handler
 * replaces the coordinates with the ClientUtils.getMop values and sends them to the server. For an
 * op player, the server looks up the block there. If its material is not Material.field_151579_a,
 * the server sends a chat line with the block's registry name and metadata, and a ClipboardPacket
 * carrying the registry name.
 */
package ru.norrovan.blocklimit.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayerMP;

import ru.norrovan.blocklimit.utils.ClientUtils;
import ru.norrovan.blocklimit.utils.ServerUtils;

public class BlockCheckPacket implements IMessage, IMessageHandler<BlockCheckPacket, IMessage> {

    private int x, y, z;

    public BlockCheckPacket() {

    }

    /**
     * Coordinates of the block to inspect. In the client leg they come from ClientUtils.getMop,
     * not from the received message.
     */
    public BlockCheckPacket(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.x = buf.readInt();
        this.y = buf.readInt();
        this.z = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.x);
        buf.writeInt(this.y);
        buf.writeInt(this.z);
    }

    @Override
    public IMessage onMessage(BlockCheckPacket message, MessageContext ctx) {
        if (ctx.side == Side.CLIENT) {
            int[] mop = ClientUtils.getMop();
            NetworkHandler.INSTANCE.sendToServer(new BlockCheckPacket(mop[0], mop[1], mop[2]));
        } else {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            if (ServerUtils.isOp(player)) {
                Block checkBlock = player.field_70170_p.func_147439_a(message.x, message.y, message.z);
                // Otherwise nothing is sent, so the player gets no feedback.
                if (checkBlock.func_149688_o() != Material.field_151579_a) {
                    String blockID = Block.field_149771_c.func_148750_c(checkBlock);
                    int blockMeta = player.field_70170_p.func_72805_g(message.x, message.y, message.z);

                    // §a switches chat colour to green and §r resets it, so only the registry name
                    // is highlighted.
                    ServerUtils.sendMessage(player, String.format("В мире §a%s§r - %s", blockID, blockMeta));
                    // Only the registry name reaches the clipboard, not the metadata shown in
                    // chat.
                    NetworkHandler.INSTANCE.sendTo(new ClipboardPacket(blockID), player);
                }
            }
        }
        return null;
    }
}
