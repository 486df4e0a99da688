// Stand-in for Create's FilteringBehaviour: filter, count, up to.
package com.simibubi.create.foundation.blockEntity.behaviour.filtering;

import java.util.function.*;

import com.simibubi.create.*;
import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;

public class FilteringBehaviour extends BlockEntityBehaviour {
    final ValueBoxTransform slotPositioning;
    private ItemStack filter = ItemStack.EMPTY;
    private int count;
    public boolean upTo;
    private Supplier<Boolean> showCount = () -> false;
    private Consumer<ItemStack> callback = filter -> { };

    public FilteringBehaviour(SmartBlockEntity blockEntity, ValueBoxTransform slotPositioning) { super(blockEntity); this.slotPositioning = slotPositioning; }
    public FilteringBehaviour showCountWhen(Supplier<Boolean> condition) { showCount = condition; return this; }
    public FilteringBehaviour withCallback(Consumer<ItemStack> callback) { this.callback = callback; return this; }
    public ItemStack getFilter() { return filter; }
    public void setCount(int count, boolean upTo) { this.count = count; this.upTo = upTo; }
    public int getAmount() { return count; }
    public boolean anyAmount() { return count == 0; }
    public boolean isCountVisible() { return showCount.get(); }
    /**
     * Matches by item alone; Create's behaviour also understands list and attribute filter items.
     */
    public boolean test(ItemStack stack) { return filter.isEmpty() || ItemStack.isSameItem(filter, stack); }
    public boolean canShortInteract(ItemStack toApply) { return !toApply.is(AllItems.WRENCH.get()); }
    public void setFilter(ItemStack stack) { filter = stack.isEmpty() ? ItemStack.EMPTY : new ItemStack(stack.getItem(), 1); callback.accept(filter); }

    public boolean testHit(Vec3 hit) {
        BlockPos pos = blockEntity.getBlockPos();
        return slotPositioning.testHit(blockEntity.getLevel(), pos, blockEntity.getBlockState(), hit.subtract(Vec3.atLowerCornerOf(pos)));
    }

    public void onShortInteract(Player player, InteractionHand hand, Direction side, BlockHitResult hitResult) {
        if (canShortInteract(player.getItemInHand(hand))) { setFilter(player.getItemInHand(hand)); }
    }
}
