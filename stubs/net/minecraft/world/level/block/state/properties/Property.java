// Stand-in for Minecraft's Property; the first value is the default.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public interface Property<T> {
    List<T> possibleValues();
}
