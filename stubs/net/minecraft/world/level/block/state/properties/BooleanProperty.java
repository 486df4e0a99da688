// Stand-in for Minecraft's BooleanProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

/**
 * The name is read through name() here, while Minecraft's Property exposes getName().
 */
public record BooleanProperty(String name) implements Property<Boolean> {
    public static BooleanProperty create(String name) { return new BooleanProperty(name); }
    public List<Boolean> possibleValues() { return List.of(true, false); }
}
