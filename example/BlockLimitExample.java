/*
 * Reads lines from standard input and drives the BlockLimit mod through the host classes. A line
 * starting with "/" runs as a chat command. The words place, look, hold and tooltip set a block in
 * the world, set the position the client is looking at, set the held item, or post a tooltip event
 * for it. After each line it prints, then clears, the chat the player received, and prints the
 * clipboard if it changed.
 */
import cpw.mods.fml.common.Loader;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.CommandHandler;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import ru.norrovan.blocklimit.BlockLimit;

/** The start: does the host's part (Forge's loading, a world, one op player who is the client) through stubs/. */
public class BlockLimitExample {
    public static void main(String[] args) throws Exception {
        // Log4j 2's default configuration reads this property, so it must be set before the first
        // logger exists; it lowers the shown level from ERROR to INFO.
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        CommandHandler commands = new CommandHandler();
        // Runs the mod's pre-init, init and server-starting handlers in that order, so the config
        // under run/config is read and /blocklimit is registered in commands before the loop
        // starts.
        Loader.loadMod(BlockLimit.class, new File("run/config"), commands);
        World world = new World("world");
        // Level 4 meets every permission level up to 4, including the 2 that ServerUtils.isOp asks
        // for.
        EntityPlayerMP player = new EntityPlayerMP(world, 4);
        // Makes the server player the client player too, so packets sent to the server carry this
        // player and sendTo reaches it.
        Minecraft.func_71410_x().field_71439_g = player;

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Kept as the last printed value so that only changes get printed.
        String clipboard = GuiScreen.func_146277_j();
        for (String line; (line = in.readLine()) != null; ) {
            // A blank line gives a single empty word, which matches no keyword; the "/" test below
            // uses the untrimmed line.
            String[] words = line.trim().split(" +");
            if (line.startsWith("/")) {
                commands.func_71556_a(player, line);
            } else if ("place".equals(words[0])) {
                // Input has the form "place x y z name meta", for example "place 1 64 1 test:stone
                // 2".
                Block block = (Block) Block.field_149771_c.func_82594_a(words[4]);
                // An unknown name is registered as a new stone-material block, so later lines with
                // that name reuse it.
                if (block == null) Block.field_149771_c.func_148756_a(0, words[4], block = new Block(Material.field_151576_e) {});
                world.func_147465_d(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]), block, Integer.parseInt(words[5]), 3);
            } else if ("look".equals(words[0])) {
                Minecraft.func_71410_x().field_71476_x = new MovingObjectPosition(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            } else if ("hold".equals(words[0])) {
                // "hold" with fewer than two arguments gives null, which empties the hand.
                Item item = words.length < 3 ? null : (Item) Item.field_150901_e.func_82594_a(words[1]);
                // A new item is registered only for exactly "hold name meta"; an unknown name with
                // extra words also empties the hand.
                if (item == null && words.length == 3) Item.field_150901_e.func_148756_a(0, words[1], item = new Item());
                player.heldItem = item == null ? null : new ItemStack(item, 1, Integer.parseInt(words[2]));
            } else if ("tooltip".equals(words[0]) && player.heldItem != null) {
                List<String> toolTip = new ArrayList<>();
                MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(player.heldItem, toolTip));
                for (String tip : toolTip) System.out.println("[tooltip] " + tip);
            }
            // Clearing after printing makes each message print once.
            for (String chat : player.receivedChat) System.out.println("[chat] " + chat);
            player.receivedChat.clear();
            if (!clipboard.equals(GuiScreen.func_146277_j())) System.out.println("[clipboard] " + (clipboard = GuiScreen.func_146277_j()));
        }
    }
}
