/*
 * Empty DataSerializer for MainConfig.json. It has no fields, so Gson writes it as an empty JSON
 * object, and all of its serializer methods do nothing.
 */
package ru.norrovan.blocklimit.config;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;

import ru.norrovan.blocklimit.objects.DataSerializer;

public class MainConfig implements DataSerializer {
    @Override
    public void fromBytes(ByteBuf buf) {

    }

    @Override
    public void toBytes(ByteBuf buf) {
    }

    @Override
    public void writeToNBT(NBTTagCompound tag) {
    }

    @Override
    public void readFromNBT(NBTTagCompound tag) {

    }
}
