/*
 * Declares the kinetic chute block and its block item as deferred entries in the
 * create_kinetic_chutes namespace, so neither exists until the registry events fire. register
 * hooks both deferred registers to the mod bus, and addToCreativeTabs lists the item in Create's
 * base tab and nowhere else.
 */
package com.quavovik.createkineticchutes.registry;

import com.quavovik.createkineticchutes.block.KineticChuteBlock;
import com.simibubi.create.AllCreativeModeTabs;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    private static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(Registries.BLOCK, "create_kinetic_chutes");
    private static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, "create_kinetic_chutes");

    public static final DeferredHolder<Block, KineticChuteBlock> KINETIC_CHUTE =
            BLOCKS.register("kinetic_chute", () -> new KineticChuteBlock(Block.Properties.of()));

    public static final DeferredHolder<Item, BlockItem> KINETIC_CHUTE_ITEM =
            ITEMS.register("kinetic_chute", () -> new BlockItem(KINETIC_CHUTE.get(), new Item.Properties()));

    private ModBlocks() {
    }

    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
    }

    public static void addToCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // Events for any other tab are ignored, so the item shows up in exactly one tab.
        if (event.getTabKey().equals(AllCreativeModeTabs.BASE_CREATIVE_TAB.getKey())) {
            event.accept(KINETIC_CHUTE_ITEM.get());
        }
    }
}
