// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import java.util.*;

public class Language {
    private static Map<String, String> TEXTS = new HashMap<>();

    /**
     * This merges strings into a static map, while Minecraft's inject replaces the active Language
     * instance.
     */
    public static void inject(Map<String, String> texts) { TEXTS.putAll(texts); }
    public static String getOrDefault(String key) { return TEXTS.getOrDefault(key, key); }
}
