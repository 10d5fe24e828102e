/*
 * Sets up the mod in three steps: pre-init loads the JSON configs, init registers this object for
 * events and registers the network packets, and server start adds the /blocklimit command. The
 * tooltip handler reads the shared static Config.limits, so it shows whatever limits were last
 * loaded or received. For each hovered item it adds up to two lines, one for the chunk limit and
 * one for the region limit, and each line appears only if an enabled entry matches.
 */
package ru.norrovan.blocklimit;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.norrovan.blocklimit.command.BlockLimitCommands;
import ru.norrovan.blocklimit.config.Config;
import ru.norrovan.blocklimit.network.NetworkHandler;
import ru.norrovan.blocklimit.objects.BlockMetadata;
import ru.norrovan.blocklimit.objects.LimitedBlock;

@Mod(modid = Reference.mod_id, version = Reference.version, name = Reference.mod_name)
public class BlockLimit {

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Must run first, because Config.limits stays null until Config.init has created it, and
        // the tooltip handler dereferences it.
        Config.init(event.getModConfigurationDirectory());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // This object is registered on both the FML bus and the Forge bus; ItemTooltipEvent is
        // posted on MinecraftForge.EVENT_BUS, which is what makes renderTooltipEvent fire.
        FMLCommonHandler.instance().bus().register(this);
        MinecraftForge.EVENT_BUS.register(this);

        NetworkHandler.registerPackets();
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        event.registerServerCommand(new BlockLimitCommands());
    }

    @SubscribeEvent
    public void renderTooltipEvent(ItemTooltipEvent event) {
        // The registry string built here is the key into chunkLimits and regionLimits, so it must
        // match the ids stored by the command and the config file.
        final String itemID = Item.field_150901_e.func_148750_c(event.itemStack.func_77973_b());
        final int itemMeta = event.itemStack.func_77960_j();

        // An enabled entry with ignoreMeta uses one shared count for every meta; otherwise only
        // the item's own meta entry counts. For example, if metaData holds only meta 0 with count
        // 16, an item with meta 3 shows no chunk line.
        Integer chunkLimit = null;
        LimitedBlock chunkLimitedBlock = Config.limits.data().chunkLimits.get(itemID);
        if (chunkLimitedBlock != null && chunkLimitedBlock.enabled) {
            if (chunkLimitedBlock.ignoreMeta) {
                chunkLimit = chunkLimitedBlock.ignoreMetaCount;
            } else {
                BlockMetadata blockMetadata = chunkLimitedBlock.metaData.get(itemMeta);
                if (blockMetadata != null) chunkLimit = blockMetadata.count;
            }
        }
        if (chunkLimit != null) event.toolTip.add("§8Ограничение на чанк: §a" + chunkLimit);

        // Region limits are resolved by the same rules as chunk limits, but against the separate
        // regionLimits map.
        Integer regionLimit = null;
        LimitedBlock regionLimitedBlock = Config.limits.data().regionLimits.get(itemID);
        if (regionLimitedBlock != null && regionLimitedBlock.enabled) {
            if (regionLimitedBlock.ignoreMeta) {
                regionLimit = regionLimitedBlock.ignoreMetaCount;
            } else {
                BlockMetadata blockMetadata = regionLimitedBlock.metaData.get(itemMeta);
                if (blockMetadata != null) regionLimit = blockMetadata.count;
            }
        }
        if (regionLimit != null) event.toolTip.add("§8Ограничение на регион: §a" + regionLimit);
    }

    /**
     * A formatter logger takes printf-style placeholders such as %s rather than {} ones.
     */
    public static final Logger log = LogManager.getFormatterLogger(Reference.mod_name);
}
