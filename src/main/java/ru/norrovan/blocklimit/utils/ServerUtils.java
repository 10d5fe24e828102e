/*
 * Server-side helpers: sendMessage puts Reference.chat_format_name before every chat message, and
 * isOp asks the sender for permission level 2, giving the mod id as the command name.
 */
package ru.norrovan.blocklimit.utils;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

import ru.norrovan.blocklimit.Reference;

public class ServerUtils {
    public static void sendMessage(ICommandSender sender, String message) {
        sender.func_145747_a(new ChatComponentText(Reference.chat_format_name + message));
    }

    public static boolean isOp(EntityPlayerMP player) {
        return player.func_70003_b(2, Reference.mod_id);
    }
}
