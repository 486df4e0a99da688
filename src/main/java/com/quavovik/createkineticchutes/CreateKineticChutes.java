/*
 * Mod entry point: the constructor registers the blocks and block entities on the mod event bus,
 * then hooks network, capability and creative-tab listeners and registers the server config. On
 * the physical client only, it also runs the client-side registration.
 */
package com.quavovik.createkineticchutes;

import com.quavovik.createkineticchutes.client.CreateKineticChutesClient;
import com.quavovik.createkineticchutes.config.KineticChutesServerConfig;
import com.quavovik.createkineticchutes.network.ModNetwork;
import com.quavovik.createkineticchutes.registry.ModBlockEntities;
import com.quavovik.createkineticchutes.registry.ModBlocks;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(CreateKineticChutes.MOD_ID)
public class CreateKineticChutes {

    public static final String MOD_ID = "create_kinetic_chutes";
    public static final Logger LOGGER = LoggerFactory.getLogger(CreateKineticChutes.class);

    public CreateKineticChutes(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);

        modEventBus.addListener(ModNetwork::register);
        modEventBus.addListener(ModBlockEntities::registerCapabilities);
        modEventBus.addListener(ModBlocks::addToCreativeTabs);
        // The server config is stored in its own file named after the mod id, here
        // create_kinetic_chutes-server.toml.
        modContainer.registerConfig(ModConfig.Type.SERVER, KineticChutesServerConfig.SPEC, MOD_ID + "-server.toml");

        // The distribution check means a dedicated server never calls into the client registration
        // class.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CreateKineticChutesClient.register(modEventBus);
        }

        LOGGER.info("Loaded Create: Kinetic Chutes");
    }
}
