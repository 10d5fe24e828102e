/*
 * Holds the block limits as two maps, chunk and region, each from an item id string to a
 * LimitedBlock. Gson reads and writes them through the @SerializedName keys, and the ByteBuf
 * methods carry the same data over the network.
 */
package ru.norrovan.blocklimit.config;

import com.google.gson.annotations.SerializedName;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

import ru.norrovan.blocklimit.objects.DataSerializer;
import ru.norrovan.blocklimit.objects.LimitedBlock;

public class BlockLimits implements DataSerializer {

    @SerializedName("chunkLimits")
    public Map<String, LimitedBlock> chunkLimits = new HashMap<>();

    @SerializedName("regionLimits")
    public Map<String, LimitedBlock> regionLimits = new HashMap<>();

    @Override
    public void fromBytes(ByteBuf buf) {
        // New maps are created so that entries from an earlier sync cannot survive a read.
        chunkLimits = new HashMap<>();
        regionLimits = new HashMap<>();

        // Wire layout is an int count, then for each entry a UTF-8 id followed by that
        // LimitedBlock's own bytes, first for chunks and then for regions. One chunk entry and no
        // region entries encode as int 1, the id, the block's bytes, then int 0. This order must
        // mirror toBytes exactly.
        int chunkLimitsCount = buf.readInt();
        for (int i = 0; i < chunkLimitsCount; i++) {
            String handID = ByteBufUtils.readUTF8String(buf);
            LimitedBlock chunkLimitedBlock = new LimitedBlock();
            chunkLimitedBlock.fromBytes(buf);
            chunkLimits.put(handID, chunkLimitedBlock);
        }
        int regionLimitsCount = buf.readInt();
        for (int i = 0; i < regionLimitsCount; i++) {
            String handID = ByteBufUtils.readUTF8String(buf);
            LimitedBlock regionLimitedBlock = new LimitedBlock();
            regionLimitedBlock.fromBytes(buf);
            regionLimits.put(handID, regionLimitedBlock);
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(chunkLimits.size());
        // HashMap iteration order is unspecified, but the reader puts each entry in by its own id,
        // so the order does not matter.
        for (String handID : chunkLimits.keySet()) {
            ByteBufUtils.writeUTF8String(buf, handID);
            chunkLimits.get(handID).toBytes(buf);
        }
        buf.writeInt(regionLimits.size());
        for (String handID : regionLimits.keySet()) {
            ByteBufUtils.writeUTF8String(buf, handID);
            regionLimits.get(handID).toBytes(buf);
        }
    }

    @Override
    public void writeToNBT(NBTTagCompound tag) {

    }

    @Override
    public void readFromNBT(NBTTagCompound tag) {

    }
}
