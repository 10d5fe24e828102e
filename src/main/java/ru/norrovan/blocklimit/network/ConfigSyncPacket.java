/*
 * Packs the data of every Config.configs entry, in list order, into one message. On the receiving
 * side, fromBytes decodes straight into those same config objects, so the local config changes
 * while decoding, before onMessage runs. onMessage only saves to disk if the reader finished
 * exactly at the buffer's capacity.
 */
package ru.norrovan.blocklimit.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import ru.norrovan.blocklimit.BlockLimit;
import ru.norrovan.blocklimit.config.Config;

public class ConfigSyncPacket implements IMessage, IMessageHandler<ConfigSyncPacket, IMessage> {

    private boolean readed;

    @Override
    public void fromBytes(ByteBuf buf) {
        // Each entry reads back in the same order the sender wrote it, so both sides must have the
        // same Config.configs list in the same order.
        for(Config.ConfigObject config : Config.configs) {
            config.data().fromBytes(buf);
        }
        // True only when readerIndex equals capacity after all configs are read.
        readed = buf.readerIndex() == buf.capacity();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        for(Config.ConfigObject config : Config.configs) {
            config.data().toBytes(buf);
        }
    }

    @Override
    public IMessage onMessage(ConfigSyncPacket message, MessageContext ctx) {
        // The decoded data is already applied whether or not readed is true. This flag only
        // decides whether Config.save runs.
        if(message.readed) {
            Config.save();
            BlockLimit.log.info("Config synced and saved on client");
        }
        return null;
    }
}
