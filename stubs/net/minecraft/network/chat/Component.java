// Stand-in for Minecraft's Component: a lang key with arguments.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.locale.*;

public record Component(String key, Object[] args) {
    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    public String getString() {
        return String.format(Language.getOrDefault(key), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }
}
