// Stand-in for the host (Minecraft 1.7.10 with Forge), not part of the mod.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;

/** One channel between the server and the one client of this JVM; every message crosses as bytes. */
public class SimpleNetworkWrapper {
    private final Map<String, IMessageHandler> handlers = new HashMap<>();

    /**
     * The channel name is ignored; Forge opens a channel under it.
     */
    public SimpleNetworkWrapper(String channelName) {
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        try {
            handlers.put(side + requestMessageType.getName(), messageHandler.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void sendToAll(IMessage message) {
        deliver(message, Side.CLIENT, null);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        // Other players get nothing here; Forge sends to any player's connection.
        if (player == Minecraft.func_71410_x().field_71439_g) deliver(message, Side.CLIENT, null);
    }

    public void sendToServer(IMessage message) {
        deliver(message, Side.SERVER, new NetHandlerPlayServer(Minecraft.func_71410_x().field_71439_g));
    }

    private void deliver(IMessage message, Side side, NetHandlerPlayServer serverHandler) {
        ByteBuf out = Unpooled.buffer();
        message.toBytes(out);
        try {
            IMessage received = message.getClass().newInstance();
            received.fromBytes(Unpooled.copiedBuffer(out));
            IMessageHandler handler = handlers.get(side + message.getClass().getName());
            // The handler's reply is dropped; Forge sends a non-null reply back.
            if (handler != null) handler.onMessage(received, new MessageContext(serverHandler, side));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
