/*
 * Describes one limit entry. It holds the target world block's registry name, an enabled flag,
 * whether metadata is ignored, the count used in that case, and a map from hand-item damage value
 * to BlockMetadata. The binary layout is a UTF-8 worldID, two booleans, an int, the map size, then
 * each key as an int followed immediately by that BlockMetadata's own encoding.
 */
package ru.norrovan.blocklimit.objects;

import com.google.gson.annotations.SerializedName;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

public class LimitedBlock implements DataSerializer {

    /**
     * Registry name of the block in the world; BlockAddPacket sets it from the targeted block.
     */
    @SerializedName(value = "worldID")
    public String worldID;

    @SerializedName(value = "enabled")
    public Boolean enabled;

    @SerializedName(value = "ignoreMeta")
    public Boolean ignoreMeta;

    @SerializedName(value = "ignoreMetaCount")
    public Integer ignoreMetaCount;

    @SerializedName(value = "metaData")
    public Map<Integer, BlockMetadata> metaData = new HashMap<Integer, BlockMetadata>();

    @Override
    public void fromBytes(ByteBuf buf) {
        // The map is replaced, not cleared, so entries from before the read cannot survive.
        metaData = new HashMap<Integer, BlockMetadata>();
        worldID = ByteBufUtils.readUTF8String(buf);
        enabled = buf.readBoolean();
        ignoreMeta = buf.readBoolean();
        ignoreMetaCount = buf.readInt();
        int metaDataCount = buf.readInt();
        // The same as i < metaDataCount; a count of 0 reads no entries.
        for (int i=0; metaDataCount>i; i++) {
            BlockMetadata blockMetadata = new BlockMetadata();
            int handMeta = buf.readInt();
            // The nested read consumes exactly what BlockMetadata.toBytes wrote, so any change to
            // that layout shifts every field read after it.
            blockMetadata.fromBytes(buf);
            metaData.put(handMeta, blockMetadata);
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, this.worldID);
        // The Boolean and Integer fields are unboxed here, so worldID, enabled, ignoreMeta and
        // ignoreMetaCount must all be set before serializing.
        buf.writeBoolean(this.enabled);
        buf.writeBoolean(this.ignoreMeta);
        buf.writeInt(this.ignoreMetaCount);
        buf.writeInt(this.metaData.size());
        // HashMap iteration order is unspecified. That is harmless here, because each value is
        // written right after its own key.
        for (int handMeta : this.metaData.keySet()) {
            buf.writeInt(handMeta);
            this.metaData.get(handMeta).toBytes(buf);
        }
    }

    @Override
    public void writeToNBT(NBTTagCompound tag) {

    }

    @Override
    public void readFromNBT(NBTTagCompound tag) {

    }
}
