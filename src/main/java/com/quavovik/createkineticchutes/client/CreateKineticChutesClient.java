/*
 * Client-side wiring: register adds two listeners to the mod event bus, one that adds the Ponder
 * plugin at client setup and one that binds the chute block entity to its renderer.
 * openDirectionScreen opens the Up/Down screen for a chute. register has to run before those
 * events fire, or neither hook is installed.
 */
package com.quavovik.createkineticchutes.client;

import com.quavovik.createkineticchutes.client.ponder.KineticChutePonderPlugin;
import com.quavovik.createkineticchutes.registry.ModBlockEntities;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public final class CreateKineticChutesClient {
    private CreateKineticChutesClient() {}

    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(CreateKineticChutesClient::clientSetup);
        modEventBus.addListener(CreateKineticChutesClient::registerRenderers);
    }

    private static void clientSetup(FMLClientSetupEvent event) {
        PonderIndex.addPlugin(new KineticChutePonderPlugin());
    }

    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.KINETIC_CHUTE.get(), KineticChuteRenderer::new);
    }

    /**
     * The current direction is passed in so the screen can show it before the player picks
     * anything.
     */
    public static void openDirectionScreen(BlockPos pos, boolean upward) {
        Minecraft.getInstance().setScreen(new KineticChuteDirectionScreen(pos, upward));
    }
}
