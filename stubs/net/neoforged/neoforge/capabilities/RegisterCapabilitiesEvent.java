// Stand-in for NeoForge's RegisterCapabilitiesEvent.
package net.neoforged.neoforge.capabilities;

import java.util.function.*;

import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.*;

public class RegisterCapabilitiesEvent extends Event {
    public <T, C, BE extends BlockEntity> void registerBlockEntity(Capabilities.BlockCapability<T, C> capability,
            BlockEntityType<BE> blockEntityType, BiFunction<? super BE, C, T> provider) {
        // Replaces any earlier provider, while NeoForge keeps and tries all.
        capability.providers().put(blockEntityType, (be, context) -> provider.apply((BE) be, context));
    }
}
