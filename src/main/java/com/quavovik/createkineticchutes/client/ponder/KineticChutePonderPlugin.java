/*
 * Connects to Ponder under the mod id and registers one storyboard, the transport scene, under the
 * kinetic chute block's registry key with the logistics tag.
 */
package com.quavovik.createkineticchutes.client.ponder;

import com.simibubi.create.infrastructure.ponder.AllCreatePonderTags;
import com.quavovik.createkineticchutes.registry.ModBlocks;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class KineticChutePonderPlugin implements PonderPlugin {
    @Override
    public String getModId() {
        return "create_kinetic_chutes";
    }

    @Override
    public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        // Reading the key from the block registry ties the scene to whatever id the block was
        // registered under.
        helper.addStoryBoard(BuiltInRegistries.BLOCK.getKey(ModBlocks.KINETIC_CHUTE.get()), "kinetic_chute/transport",
                KineticChutePonderScenes::transport, AllCreatePonderTags.LOGISTICS);
    }
}
