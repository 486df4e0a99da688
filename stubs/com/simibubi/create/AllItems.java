// Stand-in for Create's AllItems.
package com.simibubi.create;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class AllItems {
    public static Entry WRENCH = new Entry("wrench");
    public static Entry BRASS_INGOT = new Entry("brass_ingot");

    public static class Entry {
        /**
         * Plain items; Create's wrench is a WrenchItem stacking to one.
         */
        private Item item = new Item(new Item.Properties());

        private Entry(String name) { BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("create", name), item); }
        public Item get() { return item; }
        public ItemStack asStack() { return new ItemStack(item, 1); }
    }
}
