// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    private Map<ResourceLocation, T> byId = new LinkedHashMap<>();

    /**
     * A repeated id silently overwrites the old value here, while Minecraft's registry rejects
     * duplicate keys.
     */
    public void register(ResourceLocation id, T value) { byId.put(id, value); }

    public T get(ResourceLocation id) { return byId.get(id); }
    public Set<ResourceLocation> keySet() { return byId.keySet(); }
    public ResourceLocation getKey(T value) { return byId.keySet().stream().filter(id -> byId.get(id) == value).findFirst().orElse(null); }
}
