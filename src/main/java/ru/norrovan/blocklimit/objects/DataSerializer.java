/*
 * Common contract for config objects that are written to network buffers through IMessage's
 * fromBytes/toBytes, written to and read from NBT tags, and marked Serializable.
 */
package ru.norrovan.blocklimit.objects;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import java.io.Serializable;

import net.minecraft.nbt.NBTTagCompound;

public interface DataSerializer extends IMessage, Serializable {

    void writeToNBT(NBTTagCompound tag);

    void readFromNBT(NBTTagCompound tag);
}
