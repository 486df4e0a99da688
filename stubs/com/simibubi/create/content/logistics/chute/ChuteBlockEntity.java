// Stand-in for Create's chute block entity: falls with a downward motion.
package com.simibubi.create.content.logistics.chute;

import java.util.*;

import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import com.simibubi.create.foundation.item.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.items.*;

public abstract class ChuteBlockEntity extends SmartBlockEntity {
    private ItemStack item = ItemStack.EMPTY;
    float itemPosition;

    public ChuteBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public abstract float getItemMotion();

    public void addBehaviours(List<BlockEntityBehaviour> behaviours) { }
    public ItemStack getItem() { return item; }
    public void setItem(ItemStack stack) { setItem(stack, getItemMotion() < 0 ? 1 : 0); }
    public void setItem(ItemStack stack, float position) { item = stack; itemPosition = position; }
    protected boolean canAcceptItem(ItemStack stack) { return item.isEmpty(); }
    protected int getExtractionAmount() { return 64; }
    protected ItemHelper.ExtractionCountMode getExtractionMode() { return ItemHelper.ExtractionCountMode.UPTO; }
    public void clearContent() { setItem(ItemStack.EMPTY); }
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) { return false; }

    public void tick() {
        // Does nothing unless the motion is negative and the level is a server; Create's chute
        // also carries items upward when fans push them.
        if (getItemMotion() >= 0 || level.isClientSide()) { return; }
        if (item.isEmpty()) {
            IItemHandler above = level.getCapability(Capabilities.ItemHandler.BLOCK, worldPosition.above(), Direction.DOWN);
            int amount = getExtractionAmount();
            boolean exactly = getExtractionMode() == ItemHelper.ExtractionCountMode.EXACTLY;
            for (int slot = 0; above != null && item.isEmpty() && slot < above.getSlots(); slot++) {
                ItemStack offered = above.extractItem(slot, amount, true);
                if (!offered.isEmpty() && canAcceptItem(offered) && (!exactly || offered.getCount() == amount)) {
                    setItem(above.extractItem(slot, amount, false));
                }
            }
        }
        itemPosition = Math.max(0, itemPosition + getItemMotion());
        if (item.isEmpty() || itemPosition > 0) { return; }
        if (level.getBlockEntity(worldPosition.below()) instanceof ChuteBlockEntity chute) {
            if (chute.canAcceptItem(item)) {
                chute.setItem(item, 1);
                setItem(ItemStack.EMPTY, 0);
            }
            return;
        }
        IItemHandler below = level.getCapability(Capabilities.ItemHandler.BLOCK, worldPosition.below(), Direction.UP);
        if (below != null) { item = ItemHandlerHelper.insertItemStacked(below, item, false); }
    }

    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        // Stores only the item id and count, so a stack's data components are lost; Create's chute
        // saves the whole stack.
        tag.putString("Item", item.isEmpty() ? "" : BuiltInRegistries.ITEM.getKey(item.getItem()).toString());
        tag.putInt("Count", item.getCount());
        tag.putFloat("ItemPosition", itemPosition);
    }

    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        item = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("Item"))), tag.getInt("Count"));
        itemPosition = tag.getFloat("ItemPosition");
    }
}
