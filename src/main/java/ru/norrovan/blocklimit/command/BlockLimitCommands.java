/*
 * Implements the /blocklimit server command with four subcommands. reload re-reads the config
 * files, and remove edits the region or chunk map and saves it; after either one, the server
 * pushes a ConfigSyncPacket to all players. add and check do no editing here; they send packets
 * back to the issuing player. Any unknown subcommand does nothing and prints nothing.
 */
package ru.norrovan.blocklimit.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ru.norrovan.blocklimit.config.BlockLimits;
import ru.norrovan.blocklimit.config.Config;
import ru.norrovan.blocklimit.network.BlockAddPacket;
import ru.norrovan.blocklimit.network.BlockCheckPacket;
import ru.norrovan.blocklimit.network.ClipboardPacket;
import ru.norrovan.blocklimit.network.ConfigSyncPacket;
import ru.norrovan.blocklimit.network.NetworkHandler;
import ru.norrovan.blocklimit.utils.ServerUtils;

public class BlockLimitCommands extends CommandBase {
    @Override
    public String func_71517_b() {
        return "blocklimit";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return null;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // With no arguments at all the command only prints the usage lines.
        if (args.length >= 1) {
            switch (args[0]) {
                case "reload":
                    // The files are reloaded before syncing, so the packet carries the fresh data.
                    Config.initConfigs();
                    NetworkHandler.INSTANCE.sendToAll(new ConfigSyncPacket());
                    ServerUtils.sendMessage(sender, "Конфиг перезагружен");
                    break;
                case "add":
                    // Only a player can run this, with exactly three arguments and a scope of
                    // chunk or region. For "/blocklimit add region 5", chunk is false and count is
                    // 5, and both go back to the player in a BlockAddPacket; nothing is stored
                    // here.
                    if (sender instanceof EntityPlayerMP && args.length == 3 && ("chunk".equals(args[1]) || "region".equals(args[1]))) {
                        boolean chunk = "chunk".equals(args[1]);
                        try {
                            int count = Integer.parseInt(args[2]);
                            NetworkHandler.INSTANCE.sendTo(new BlockAddPacket(chunk, count), (EntityPlayerMP) sender);
                        } catch (NumberFormatException ignored) {}
                    }
                    break;
                case "remove":
                    // Needs exactly two arguments and a held item, and any missing condition ends
                    // the subcommand silently.
                    if (sender instanceof EntityPlayerMP && args.length == 2 && ("chunk".equals(args[1]) || "region".equals(args[1]))) {
                        boolean chunk = "chunk".equals(args[1]);
                        ItemStack handItem = ((EntityPlayerMP) sender).func_71045_bC();
                        if (handItem != null) {
                            String handItemID = Item.field_150901_e.func_148750_c(handItem.func_77973_b());
                            BlockLimits limits = Config.limits.data();
                            // The ternary picks the map for the chosen scope. Removal is keyed by
                            // item id only, so every meta entry for that item goes at once.
                            // Saving, syncing and the reply happen only when an entry actually
                            // existed.
                            if ((chunk ? limits.chunkLimits : limits.regionLimits).remove(handItemID) != null) {
                                Config.limits.save();
                                NetworkHandler.INSTANCE.sendToAll(new ConfigSyncPacket());
                                ServerUtils.sendMessage(sender, "Блок успешно удален из лимитов на " + (chunk ? "чанк" : "регион"));
                            }
                        }
                    }
                    break;
                case "check":
                    // A held item prints its id and meta, and its id is also sent to the player in
                    // a ClipboardPacket; an empty hand sends a BlockCheckPacket instead.
                    if (sender instanceof EntityPlayerMP) {
                        ItemStack handItem = ((EntityPlayerMP) sender).func_71045_bC();
                        if (handItem != null) {
                            String itemID = Item.field_150901_e.func_148750_c(handItem.func_77973_b());
                            ServerUtils.sendMessage(sender, String.format("В руке §a%s§r - %s", itemID, handItem.func_77960_j()));
                            NetworkHandler.INSTANCE.sendTo(new ClipboardPacket(itemID), (EntityPlayerMP) sender);
                        }else{
                            NetworkHandler.INSTANCE.sendTo(new BlockCheckPacket(), (EntityPlayerMP) sender);
                        }
                    }
                    break;
            }
        } else {
            ServerUtils.sendMessage(sender, "/blocklimit add chunk|region count");
            ServerUtils.sendMessage(sender, "/blocklimit remove chunk|region");
            ServerUtils.sendMessage(sender, "/blocklimit reload");
            ServerUtils.sendMessage(sender, "/blocklimit check");
        }
    }
}
