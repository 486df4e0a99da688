// Stand-in for Minecraft's RegistryFriendlyByteBuf: a queue of values.
package net.minecraft.network;

import java.util.*;

public class RegistryFriendlyByteBuf {
    private Deque<Object> values = new ArrayDeque<>();

    public void writeInts(int... ints) { Arrays.stream(ints).forEach(values::add); }
    /**
     * Reading an empty queue throws NullPointerException, not Netty's IndexOutOfBoundsException.
     */
    public int readInt() { return (Integer) values.poll(); }
    public void writeBoolean(boolean value) { values.add(value); }
    public boolean readBoolean() { return (Boolean) values.poll(); }
}
