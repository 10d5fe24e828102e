/*
 * Carries one string to a client, and the client handler passes it to ClientUtils.copyToClipboard.
 * It is registered only for the client side, so the server never handles it.
 */
package ru.norrovan.blocklimit.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import ru.norrovan.blocklimit.utils.ClientUtils;

public class ClipboardPacket implements IMessage, IMessageHandler<ClipboardPacket, IMessage> {

    private String clipboardText;

    /**
     * The network wrapper needs a no-argument constructor to build the instance before calling
     * fromBytes.
     */
    public ClipboardPacket() {

    }

    public ClipboardPacket(String clipboardText) {
        this.clipboardText = clipboardText;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The FML UTF-8 helpers write a varint length before the bytes, so the reader knows where
        // the string ends.
        clipboardText = ByteBufUtils.readUTF8String(buf);

    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, clipboardText);
    }

    @Override
    public IMessage onMessage(ClipboardPacket message, MessageContext ctx) {
        ClientUtils.copyToClipboard(message.clipboardText);
        return null;
    }
}
