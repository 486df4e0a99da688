// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private ResourceKey<R> key;
    T value;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) { return new DeferredHolder<>(key); }
    public ResourceKey<R> getKey() { return key; }
    /**
     * This reads only the value field, while NeoForge's get looks the key up in its registry to
     * bind the value.
     */
    public T get() { if (value == null) { throw new IllegalStateException("Registry object not present: " + key.location()); } return value; }
}
