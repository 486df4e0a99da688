// Stand-in for NeoForge's ItemHandlerHelper.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.*;

public class ItemHandlerHelper {
    public static ItemStack insertItemStacked(IItemHandler inventory, ItemStack stack, boolean simulate) {
        // Plain slot order, while NeoForge fills matching stacks first.
        for (int slot = 0; slot < inventory.getSlots(); slot++) { stack = inventory.insertItem(slot, stack, simulate); }
        return stack;
    }
}
