// Stand-in for NeoForge's Capabilities and BlockCapability.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.neoforge.items.*;

public class Capabilities {
    public static class ItemHandler {
        public static BlockCapability<IItemHandler, Direction> BLOCK = new BlockCapability<>(IItemHandler.class);
    }

    public record BlockCapability<T, C>(Class<T> type, Map<BlockEntityType<?>, BiFunction<BlockEntity, C, T>> providers) {
        BlockCapability(Class<T> type) { this(type, new HashMap<>()); }

        public T getCapability(BlockEntity blockEntity, C context) {
            BiFunction<BlockEntity, C, T> provider = providers.get(blockEntity.getType());
            // Falls back to the block entity itself, while NeoForge gives null with no registered
            // provider.
            return provider != null ? provider.apply(blockEntity, context) : type.isInstance(blockEntity) ? type.cast(blockEntity) : null;
        }
    }
}
