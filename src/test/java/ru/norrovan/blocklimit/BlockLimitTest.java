/*
 * JUnit 5 tests that load the BlockLimit mod once and drive it through chat commands, tooltip
 * events and network packets. They check the chat replies, the clipboard and the JSON limits file
 * on disk. loadMod builds the shared static state once: the command handler, the world, an op
 * player, a registered test:torch item, and a test:stone block with meta 2 at (1, 64, 1). reset
 * then restores the player, the looked-at position and empty limit maps before each test.
 */
package ru.norrovan.blocklimit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import cpw.mods.fml.common.Loader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.norrovan.blocklimit.bukkit.BukkitBridge;
import ru.norrovan.blocklimit.config.BlockLimits;
import ru.norrovan.blocklimit.config.Config;
import ru.norrovan.blocklimit.network.BlockAddPacket;
import ru.norrovan.blocklimit.network.BlockCheckPacket;
import ru.norrovan.blocklimit.network.ConfigSyncPacket;
import ru.norrovan.blocklimit.network.NetworkHandler;
import ru.norrovan.blocklimit.objects.LimitedBlock;

class BlockLimitTest {
    /**
     * Static, so JUnit creates it before loadMod runs and every test shares one config directory.
     */
    @TempDir
    static File configRoot;
    static final CommandHandler commands = new CommandHandler();
    static final World world = new World("world");
    static final EntityPlayerMP player = new EntityPlayerMP(world, 4);
    static final Item torch = new Item();
    /**
     * The file the mod saves limits to, in a BlockLimit folder under the directory passed to
     * pre-init.
     */
    static File limitsFile;

    @BeforeAll
    static void loadMod() throws Exception {
        Loader.loadMod(BlockLimit.class, configRoot, commands);
        limitsFile = new File(configRoot, "BlockLimit/BlockLimits.json");
        Minecraft.func_71410_x().field_71439_g = player;
        Item.field_150901_e.func_148756_a(1, "test:torch", torch);
        Block stone = new Block(Material.field_151576_e) {};
        Block.field_149771_c.func_148756_a(2, "test:stone", stone);
        // reset points the client's look at this spot, so an add records test:stone with world
        // meta 2.
        world.func_147465_d(1, 64, 1, stone, 2, 3);
    }

    @BeforeEach
    void reset() {
        player.opLevel = 4;
        player.heldItem = new ItemStack(torch, 1, 3);
        Minecraft.func_71410_x().field_71476_x = new MovingObjectPosition(1, 64, 1);
        Config.limits.data().chunkLimits.clear();
        Config.limits.data().regionLimits.clear();
        // Saving the cleared maps empties the file too, since tests read what is on disk.
        Config.limits.save();
        player.receivedChat.clear();
    }

    /**
     * Clears chat first, so the list holds only this command's replies; it is the player's own
     * list, not a copy.
     */
    List<String> type(String line) {
        player.receivedChat.clear();
        commands.func_71556_a(player, line);
        return player.receivedChat;
    }

    static List<String> said(String... lines) {
        List<String> chat = new ArrayList<>();
        for (String line : lines) chat.add(Reference.chat_format_name + line);
        return chat;
    }

    /**
     * Parses the file with Gson, so assertions see what was saved rather than the in-memory
     * Config.
     */
    static BlockLimits onDisk() throws Exception {
        return new Gson().fromJson(FileUtils.readFileToString(limitsFile, StandardCharsets.UTF_8), BlockLimits.class);
    }

    /**
     * The mod's listener appends its lines to the list carried by the posted event.
     */
    static List<String> tooltip(ItemStack stack) {
        List<String> toolTip = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, toolTip));
        return toolTip;
    }

    @Test
    void addStoresTheHeldItemWithTheLookedAtBlock() throws Exception {
        // The held torch has meta 3, so count 5 lands under metaData[3], with worldID and
        // worldMeta [2] taken from the stone at (1, 64, 1).
        assertEquals(said("Блок успешно добавлен/обновлен в список лимитов на чанк"), type("/blocklimit add chunk 5"));
        LimitedBlock limit = onDisk().chunkLimits.get("test:torch");
        assertEquals("test:stone", limit.worldID);
        assertEquals(5, (int) limit.metaData.get(3).count);
        assertEquals(Collections.singletonList(2), limit.metaData.get(3).worldMeta);

        assertEquals(said("Блок успешно добавлен/обновлен в список лимитов на регион"), type("/blocklimit add region 7"));
        assertEquals(7, (int) onDisk().regionLimits.get("test:torch").metaData.get(3).count);
        // Adding a region limit leaves the chunk entry's count of 5 unchanged.
        assertEquals(5, (int) onDisk().chunkLimits.get("test:torch").metaData.get(3).count);
    }

    @Test
    void removeDropsTheHeldItem() throws Exception {
        type("/blocklimit add chunk 5");
        assertEquals(said("Блок успешно удален из лимитов на чанк"), type("/blocklimit remove chunk"));
        assertTrue(onDisk().chunkLimits.isEmpty());
    }

    @Test
    void checkNamesTheHeldItemOrTheLookedAtBlock() {
        // With an item in hand, the reply names its registry name and meta 3, and the name is
        // copied to the clipboard; with an empty hand, the looked-at block and its meta 2 are
        // named and copied.
        assertEquals(said("В руке §atest:torch§r - 3"), type("/blocklimit check"));
        assertEquals("test:torch", GuiScreen.func_146277_j());
        player.heldItem = null;
        assertEquals(said("В мире §atest:stone§r - 2"), type("/blocklimit check"));
        assertEquals("test:stone", GuiScreen.func_146277_j());
    }

    @Test
    void reloadReadsTheFileEditedByHand() throws Exception {
        type("/blocklimit add chunk 5");
        String json = FileUtils.readFileToString(limitsFile, StandardCharsets.UTF_8);
        // The count is edited from 5 to 9 on disk; after reload the tooltip shows 9, so the file
        // was read again.
        FileUtils.writeStringToFile(limitsFile, json.replace("\"count\": 5", "\"count\": 9"), StandardCharsets.UTF_8);
        assertEquals(said("Конфиг перезагружен"), type("/blocklimit reload"));
        assertEquals(Collections.singletonList("§8Ограничение на чанк: §a9"), tooltip(player.heldItem));

        // The double comma makes the JSON unreadable, and initConfigs must leave such a file byte
        // for byte as it was.
        String broken = json.replace("\"count\": 5", "\"count\": 7,,");
        FileUtils.writeStringToFile(limitsFile, broken, StandardCharsets.UTF_8);
        Config.initConfigs();
        assertEquals(broken, FileUtils.readFileToString(limitsFile, StandardCharsets.UTF_8));
    }

    @Test
    void bareCommandAnswersUsage() {
        assertEquals(said("/blocklimit add chunk|region count", "/blocklimit remove chunk|region", "/blocklimit reload", "/blocklimit check"), type("/blocklimit"));
    }

    @Test
    void tooltipShowsTheLimitsOfTheItemAndItsMeta() {
        type("/blocklimit add chunk 5");
        type("/blocklimit add region 7");
        // Chunk comes before region, and a different item or the same torch with meta 4 gets no
        // lines.
        assertEquals(Arrays.asList("§8Ограничение на чанк: §a5", "§8Ограничение на регион: §a7"), tooltip(player.heldItem));
        assertEquals(Collections.emptyList(), tooltip(new ItemStack(new Item(), 1, 3)));
        assertEquals(Collections.emptyList(), tooltip(new ItemStack(torch, 1, 4)));

        LimitedBlock chunkLimit = Config.limits.data().chunkLimits.get("test:torch");
        // These edits change only the in-memory config and are not saved; reset clears them for
        // the next test.
        chunkLimit.ignoreMeta = true;
        chunkLimit.ignoreMetaCount = 11;
        Config.limits.data().regionLimits.get("test:torch").enabled = false;
        // With ignoreMeta set, meta 4 matches too and shows ignoreMetaCount 11; the disabled
        // region limit adds no line.
        assertEquals(Collections.singletonList("§8Ограничение на чанк: §a11"), tooltip(new ItemStack(torch, 1, 4)));
    }

    @Test
    void configSyncSavesEveryByteOnTheClient() throws Exception {
        type("/blocklimit add chunk 5");
        String json = FileUtils.readFileToString(limitsFile, StandardCharsets.UTF_8);
        // Deleting the file first proves the sync packet rewrote it with exactly the saved bytes.
        assertTrue(limitsFile.delete());
        NetworkHandler.INSTANCE.sendToAll(new ConfigSyncPacket());
        assertEquals(json, FileUtils.readFileToString(limitsFile, StandardCharsets.UTF_8));
    }

    @Test
    void addNeedsAHeldItemALookedAtBlockAndACount() throws Exception {
        player.heldItem = null;
        assertEquals(said("Нужно держать предмет в руке и смотреть на блок в мире"), type("/blocklimit add chunk 5"));
        player.heldItem = new ItemStack(torch, 1, 3);
        // With no look target getMop gives y = -1, and add must refuse just as it does with an
        // empty hand.
        Minecraft.func_71410_x().field_71476_x = null;
        assertEquals(said("Нужно держать предмет в руке и смотреть на блок в мире"), type("/blocklimit add chunk 5"));
        Minecraft.func_71410_x().field_71476_x = new MovingObjectPosition(1, 64, 1);
        // A count that is not a number, or no count at all, gives no reply and saves nothing.
        assertEquals(Collections.emptyList(), type("/blocklimit add chunk x"));
        assertEquals(Collections.emptyList(), type("/blocklimit add chunk"));
        assertTrue(onDisk().chunkLimits.isEmpty());
    }

    @Test
    void nonOpPlayerIsRefused() throws Exception {
        player.opLevel = 0;
        assertEquals(1, type("/blocklimit add chunk 5").size());
        // Packets sent straight to the server skip the command's permission check, so their
        // handlers must refuse as well: chat stays at the single refusal and nothing is saved.
        NetworkHandler.INSTANCE.sendToServer(new BlockAddPacket(true, 5, 1, 64, 1));
        NetworkHandler.INSTANCE.sendToServer(new BlockCheckPacket(1, 64, 1));
        assertEquals(1, player.receivedChat.size());
        assertTrue(onDisk().chunkLimits.isEmpty());
    }

    @Test
    void bukkitBridgeReachesTheHybridServer() {
        Plugin plugin = new Plugin("WorldGuard");
        Bukkit.getPluginManager().loadPlugin(plugin);
        // getPlugin finds a loaded plugin by name and gives null for an unknown one.
        assertSame(plugin, BukkitBridge.getPlugin("WorldGuard"));
        assertNull(BukkitBridge.getPlugin("Unknown"));
        Object bukkitPlayer = BukkitBridge.toBukkitEntity(player);
        assertSame(player, ((org.bukkit.entity.Entity) bukkitPlayer).getHandle());
        // Repeated calls give the same Bukkit wrapper for one player.
        assertSame(bukkitPlayer, BukkitBridge.toBukkitEntity(player));
        // World's constructor registered "world" with Bukkit, so the bridge finds it by name.
        assertEquals("world", ((org.bukkit.World) BukkitBridge.toBukkitWorld(world)).getName());
    }
}
