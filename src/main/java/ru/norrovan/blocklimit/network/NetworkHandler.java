/*
 * Creates the single "blocklimit" channel and assigns each message type a discriminator.
 * BlockAddPacket and BlockCheckPacket are each registered twice, once per receiving side with
 * different ids, so one class handles both the client and server legs. ClipboardPacket and
 * ConfigSyncPacket are received only by clients.
 */
package ru.norrovan.blocklimit.network;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

public class NetworkHandler {

    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("blocklimit");

    /**
     * Discriminators must match on client and server, so changing an id here changes the wire
     * protocol for both.
     */
    public static void registerPackets() {
        INSTANCE.registerMessage(BlockAddPacket.class, BlockAddPacket.class, 1, Side.SERVER);
        INSTANCE.registerMessage(BlockAddPacket.class, BlockAddPacket.class, 2, Side.CLIENT);
        INSTANCE.registerMessage(BlockCheckPacket.class, BlockCheckPacket.class, 3, Side.SERVER);
        INSTANCE.registerMessage(BlockCheckPacket.class, BlockCheckPacket.class, 4, Side.CLIENT);
        INSTANCE.registerMessage(ClipboardPacket.class, ClipboardPacket.class, 5, Side.CLIENT);
        INSTANCE.registerMessage(ConfigSyncPacket.class, ConfigSyncPacket.class, 6, Side.CLIENT);
    }
}
