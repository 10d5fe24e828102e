// Stand-in for the host (Minecraft 1.7.10 with Forge), not part of the mod.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class RegistryNamespaced {
    private final Map<String, Object> byName = new HashMap<>();
    private final Map<Object, String> names = new HashMap<>();

    public void func_148756_a(int id, String name, Object object) {
        // Id ignored, unlike Minecraft.
        byName.put(name, object);
        names.put(object, name);
    }

    public Object func_82594_a(String name) {
        return byName.get(name);
    }

    public String func_148750_c(Object object) {
        return names.get(object);
    }
}
