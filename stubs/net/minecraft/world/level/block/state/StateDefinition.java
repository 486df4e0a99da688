// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition {
    public static class Builder<O, S> {
        private Map<Property<?>, Object> values = new HashMap<>();

        public Builder<O, S> add(Property<?>... properties) {
            for (Property<?> property : properties) { values.put(property, property.possibleValues().get(0)); }
            return this;
        }

        /**
         * Builds one state only, while Minecraft builds every value combination.
         */
        public BlockState create(Block block) { return new BlockState(block, values); }
    }
}
