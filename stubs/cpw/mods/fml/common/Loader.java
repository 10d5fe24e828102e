// Stand-in for the host (Minecraft 1.7.10 with Forge), not part of the mod.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import java.io.File;
import java.lang.reflect.Method;

import net.minecraft.command.CommandHandler;

public class Loader {
    /** Creates the @Mod class and calls its @Mod.EventHandler methods in FML's order. */
    public static Object loadMod(Class<?> modClass, File configDir, CommandHandler commands) throws Exception {
        if (!modClass.isAnnotationPresent(Mod.class)) throw new IllegalArgumentException(modClass + " is not a @Mod");
        configDir.mkdirs();
        Object mod = modClass.newInstance();
        // Unlike FML, skips construction, post-init and the other server events.
        for (Object event : new Object[] {new FMLPreInitializationEvent(configDir), new FMLInitializationEvent(), new FMLServerStartingEvent(commands)}) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(mod, event);
            }
        }
        return mod;
    }
}
