/*
 * Holds one hand-meta entry of a limit: the allowed count and the world metadata values it covers.
 * Gson uses the SerializedName fields for the config file, and fromBytes/toBytes give the network
 * layout: count, list size, then each world meta as an int.
 */
package ru.norrovan.blocklimit.objects;

import com.google.gson.annotations.SerializedName;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

public class BlockMetadata implements DataSerializer {

    @SerializedName(value = "count")
    public Integer count;

    @SerializedName(value = "worldMeta")
    public List<Integer> worldMeta = new ArrayList<Integer>();

    @Override
    public void fromBytes(ByteBuf buf) {
        // A fresh list stops a reused object from appending to values left over from an earlier
        // read.
        worldMeta = new ArrayList<Integer>();
        count = buf.readInt();
        int worldMetaCount = buf.readInt();
        for (int i=0; i<worldMetaCount; i++) {
            worldMeta.add(buf.readInt());
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // count is unboxed by writeInt, so it must be non-null before serializing.
        buf.writeInt(this.count);
        buf.writeInt(this.worldMeta.size());
        for (int worldMeta : this.worldMeta) {
            buf.writeInt(worldMeta);
        }
    }

    @Override
    public void writeToNBT(NBTTagCompound tag) {
        
    }

    @Override
    public void readFromNBT(NBTTagCompound tag) {
        
    }
}
