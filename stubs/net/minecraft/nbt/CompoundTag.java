// Stand-in for Minecraft's CompoundTag: a missing key reads as 0.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private Map<String, Object> values = new HashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }
    public void putString(String key, String value) { values.put(key, value); }
    public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }
    public void putInt(String key, int value) { values.put(key, value); }
    /**
     * A value must have the exact type to be read, so putInt(k, 3) then getFloat(k) gives 0 here,
     * but 3 in Minecraft, which converts numeric tags.
     */
    public int getInt(String key) { return values.get(key) instanceof Integer value ? value : 0; }
    public void putFloat(String key, float value) { values.put(key, value); }
    public float getFloat(String key) { return values.get(key) instanceof Float value ? value : 0; }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean value && value; }
}
