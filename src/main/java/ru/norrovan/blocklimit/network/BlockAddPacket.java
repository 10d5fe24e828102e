/*
 * One message class handles both legs of an "add limit" request. A client that receives it reads
 * target coordinates from ClientUtils.getMop and sends a new BlockAddPacket to the server, keeping
 * the same chunk flag and count. On the server, and only if ServerUtils.isOp(player) is true, it
 * records a limit entry in Config.limits. The entry is keyed by the held item's registry name and
 * damage value and tied to the targeted block's registry name and metadata. It then saves the
 * config and broadcasts a ConfigSyncPacket to every player.
 */
package ru.norrovan.blocklimit.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ru.norrovan.blocklimit.config.BlockLimits;
import ru.norrovan.blocklimit.config.Config;
import ru.norrovan.blocklimit.objects.BlockMetadata;
import ru.norrovan.blocklimit.objects.LimitedBlock;
import ru.norrovan.blocklimit.utils.ClientUtils;
import ru.norrovan.blocklimit.utils.ServerUtils;

public class BlockAddPacket implements IMessage, IMessageHandler<BlockAddPacket, IMessage> {

    /**
     * The limit value. The server writes it to both LimitedBlock.ignoreMetaCount and the per-meta
     * BlockMetadata.count.
     */
    private int count;
    private int x, y, z;
    /**
     * When true the entry goes into limits.chunkLimits; when false it goes into
     * limits.regionLimits.
     */
    private boolean chunk;

    public BlockAddPacket() {

    }

    /**
     * x, y and z stay 0 here. The client handler ignores them and sends the coordinates from
     * ClientUtils.getMop instead.
     */
    public BlockAddPacket(boolean chunk, int count) {
        this.chunk = chunk;
        this.count = count;
    }

    public BlockAddPacket(boolean chunk, int count, int x, int y, int z) {
        this.chunk = chunk;
        this.count = count;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * fromBytes must read in the exact order toBytes writes: one boolean byte, then four ints, 17
     * bytes in all.
     */
    @Override
    public void fromBytes(ByteBuf buf) {
        chunk = buf.readBoolean();
        count = buf.readInt();
        x = buf.readInt();
        y = buf.readInt();
        z = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(chunk);
        buf.writeInt(count);
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
    }

    @Override
    public IMessage onMessage(BlockAddPacket message, MessageContext ctx) {
        // Client leg: substitutes the local target coordinates and forwards the request to the
        // server.
        if (ctx.side == Side.CLIENT) {
            int[] mop = ClientUtils.getMop();
            NetworkHandler.INSTANCE.sendToServer(new BlockAddPacket(message.chunk, message.count, mop[0], mop[1], mop[2]));
        } else {
            // Server leg: non-op senders are silently ignored, with no chat reply.
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            if (ServerUtils.isOp(player)) {
                Block worldBlock = player.field_70170_p.func_147439_a(message.x, message.y, message.z);
                ItemStack handItem = player.func_71045_bC();
                if (worldBlock.func_149688_o() != Material.field_151579_a && handItem != null) {

                    BlockLimits limits = Config.limits.data();

                    String handItemID = Item.field_150901_e.func_148750_c(handItem.func_77973_b());
                    String worldBlockID = Block.field_149771_c.func_148750_c(worldBlock);

                    int handItemMeta = handItem.func_77960_j();
                    int worldBlockMeta = player.field_70170_p.func_72805_g(message.x, message.y, message.z);

                    // Both maps are keyed by the hand item's registry name, so the same item can
                    // have separate chunk and region entries.
                    Map<String, LimitedBlock> targetMap = message.chunk ? limits.chunkLimits : limits.regionLimits;

                    // A missing entry is created and put into the map before it is changed, so the
                    // mutations below are the ones that get saved.
                    LimitedBlock limitedBlock = targetMap.get(handItemID);
                    if (limitedBlock == null) {
                        limitedBlock = new LimitedBlock();
                        targetMap.put(handItemID, limitedBlock);
                    }

                    // An existing entry is overwritten here, not merged. Its world ID is replaced,
                    // it is re-enabled, and ignoreMetaCount takes the new count.
                    limitedBlock.worldID = worldBlockID;
                    limitedBlock.enabled = true;
                    limitedBlock.ignoreMeta = false;
                    limitedBlock.ignoreMetaCount = message.count;

                    // metaData is keyed by the hand item's damage value. For example, damage 2 and
                    // damage 5 of the same item get separate BlockMetadata entries.
                    BlockMetadata blockMetadata = limitedBlock.metaData.get(handItemMeta);
                    if (blockMetadata == null) {
                        blockMetadata = new BlockMetadata();
                        limitedBlock.metaData.put(handItemMeta, blockMetadata);
                    }

                    blockMetadata.count = message.count;
                    // This check keeps worldMeta free of duplicates. Adding the same block with
                    // world meta 3 twice leaves the list as [3], while count is still updated each
                    // time.
                    if (!blockMetadata.worldMeta.contains(worldBlockMeta)) {
                        blockMetadata.worldMeta.add(worldBlockMeta);
                    }

                    // The change is persisted first, then every client receives the full config
                    // through ConfigSyncPacket.toBytes.
                    Config.limits.save();
                    NetworkHandler.INSTANCE.sendToAll(new ConfigSyncPacket());

                    ServerUtils.sendMessage(player, "Блок успешно добавлен/обновлен в список лимитов на " + (message.chunk ? "чанк" : "регион"));
                } else {
                    ServerUtils.sendMessage(player, "Нужно держать предмет в руке и смотреть на блок в мире");
                }
            }
        }
        // Returning null means no reply message is sent back on the channel.
        return null;
    }
}
