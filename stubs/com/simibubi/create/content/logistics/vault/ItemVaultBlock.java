// Stand-in for Create's item vault: its block entity is an inventory.
package com.simibubi.create.content.logistics.vault;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.items.*;

public class ItemVaultBlock extends Block implements Block.EntityBlock {
    public static BlockEntityType<Inventory> TYPE = BlockEntityType.Builder.of(Inventory::new).build(null);

    public ItemVaultBlock(Properties properties) { super(properties); }
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return TYPE.create(pos, state); }

    public static class Inventory extends BlockEntity implements IItemHandler {
        private ItemStack[] stacks = new ItemStack[4];

        public Inventory(BlockPos pos, BlockState state) { super(TYPE, pos, state); Arrays.fill(stacks, ItemStack.EMPTY); }
        public int getSlots() { return stacks.length; }
        public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
        public int getSlotLimit(int slot) { return 64; }
        public boolean isItemValid(int slot, ItemStack stack) { return true; }

        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            // Merging checks only the item, not its data components, and the stacks rebuilt here
            // keep just item and count; NeoForge's ItemStackHandler merges only stacks with
            // matching components and caps a slot at the item's own stack size.
            int moved = stacks[slot].isEmpty() || ItemStack.isSameItem(stacks[slot], stack) ? Math.min(stack.getCount(), 64 - stacks[slot].getCount()) : 0;
            if (!simulate && moved > 0) { stacks[slot] = new ItemStack(stack.getItem(), stacks[slot].getCount() + moved); }
            return new ItemStack(stack.getItem(), stack.getCount() - moved);
        }

        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            ItemStack inSlot = stacks[slot];
            if (!simulate) { stacks[slot] = new ItemStack(inSlot.getItem(), inSlot.getCount() - Math.min(amount, inSlot.getCount())); }
            return new ItemStack(inSlot.getItem(), Math.min(amount, inSlot.getCount()));
        }
    }
}
