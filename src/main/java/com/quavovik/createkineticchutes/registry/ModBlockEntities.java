/*
 * Registers the kinetic chute block entity type through a deferred register bound to the mod event
 * bus, and forwards capability registration to the block entity class.
 */
package com.quavovik.createkineticchutes.registry;

import com.quavovik.createkineticchutes.block.KineticChuteBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "create_kinetic_chutes");

    /**
     * The supplier runs lazily when the registry fires, so ModBlocks.KINETIC_CHUTE must already be
     * registered by then. The type accepts only that block, and build gets null for its data-fixer
     * type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<KineticChuteBlockEntity>> KINETIC_CHUTE =
            BLOCK_ENTITY_TYPES.register(
                    "kinetic_chute",
                    () -> BlockEntityType.Builder.of(
                            KineticChuteBlockEntity::new,
                            ModBlocks.KINETIC_CHUTE.get()
                    ).build(null)
            );

    private ModBlockEntities() {
    }

    /**
     * Must be given the mod event bus before registration fires, or KINETIC_CHUTE never resolves.
     */
    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITY_TYPES.register(modEventBus);
    }

    /**
     * Delegates so the capability wiring stays next to the block entity's own code.
     */
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        KineticChuteBlockEntity.registerCapabilities(event);
    }
}
