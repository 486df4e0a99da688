/*
 * Block entity for a Create chute with three transport modes, chosen by block state and a stored
 * flag. A horizontal FACING makes it a horizontal conveyor that pulls from the block behind and
 * pushes to the block in front. A vertical chute with verticalUpward set pulls from below and
 * pushes above. Otherwise it runs the parent downward chute at the configured speed. A filtering
 * behaviour and redstone power gate what is accepted and how much is taken, and a one-slot item
 * handler capability lets other blocks insert into or extract from the chute in whichever mode is
 * active.
 */
package com.quavovik.createkineticchutes.block;

import com.simibubi.create.content.logistics.chute.ChuteBlock;
import com.simibubi.create.content.logistics.chute.ChuteBlockEntity;
import com.simibubi.create.content.logistics.chute.SmartChuteBlock;
import com.simibubi.create.content.logistics.chute.SmartChuteFilterSlotPositioning;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;
import com.simibubi.create.foundation.item.ItemHelper;
import com.quavovik.createkineticchutes.config.KineticChutesServerConfig;
import com.quavovik.createkineticchutes.registry.ModBlockEntities;

import java.util.List;

import net.createmod.catnip.math.AngleHelper;
import net.createmod.catnip.math.VecHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class KineticChuteBlockEntity extends ChuteBlockEntity {

    /**
     * Created in addBehaviours, so it is null until then; hasFilter and handleFilterClick check
     * for that.
     */
    private FilteringBehaviour filtering;
    /**
     * Horizontal mode's position of the held item, from 0 at the input end to 1 at the output end;
     * the previous value is kept only so getHorizontalProgress can interpolate between ticks.
     */
    private float horizontalProgress;
    private float previousHorizontalProgress;
    /**
     * Upward mode's position of the item, also copied into the parent's item position on every
     * tick.
     */
    private float verticalProgress;
    /**
     * False by default, which leaves the chute in the parent's downward behaviour; saved in NBT
     * and changed through setVerticalUpward.
     */
    private boolean verticalUpward = false;

    /**
     * One-slot view over the chute's single held item, registered as the block's item handler
     * capability.
     */
    private final IItemHandler exposedItemHandler = new IItemHandler() {
        @Override
        public int getSlots() {
            return 1;
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return slot == 0 ? getItem() : ItemStack.EMPTY;
        }

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            // Returning the whole stack unchanged tells the caller that nothing was accepted.
            if (slot != 0 || stack.isEmpty() || !canAcceptItem(stack)) {
                return stack;
            }

            // The amount taken is the smallest of the offered count, the item's own stack limit
            // and getExtractionAmount; for example, offering 64 with an extraction amount of 16
            // stores 16 and returns 48.
            int insertedCount = Math.min(stack.getCount(), Math.min(stack.getMaxStackSize(),
                    getExtractionAmount()));
            if (insertedCount <= 0) {
                return stack;
            }

            ItemStack inserted = stack.copy();
            inserted.setCount(insertedCount);
            ItemStack remainder = stack.copy();
            remainder.shrink(insertedCount);

            // The stored item starts at progress 0 in the horizontal and upward modes; downward
            // mode hands it to the parent's setItem.
            if (!simulate) {
                if (isHorizontalTransport()) {
                    setHorizontalItem(inserted, 0);
                } else if (verticalUpward) {
                    setVerticalItem(inserted, 0);
                } else {
                    setItem(inserted);
                }
            }

            return remainder;
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            if (slot != 0 || amount <= 0 || getItem().isEmpty()) {
                return ItemStack.EMPTY;
            }

            // Extraction splits the held stack: with 10 held and 4 requested, it returns 4 and
            // leaves 6 in the chute.
            ItemStack extracted = getItem().copy();
            extracted.setCount(Math.min(amount, extracted.getCount()));
            if (!simulate) {
                ItemStack remainder = getItem().copy();
                remainder.shrink(extracted.getCount());
                if (isHorizontalTransport()) {
                    // In horizontal mode the leftover keeps its current progress, and an emptied
                    // chute resets to 0.
                    setHorizontalItem(remainder, remainder.isEmpty() ? 0 : horizontalProgress);
                } else {
                    setItem(remainder);
                }
            }

            return extracted;
        }

        @Override
        public int getSlotLimit(int slot) {
            // The slot limit follows the config's max stack size, not the limit of the item in the
            // slot.
            return KineticChutesServerConfig.maxStackSize();
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            // Only the slot index is checked here; the real acceptance test is canAcceptItem
            // inside insertItem.
            return slot == 0;
        }
    };

    public KineticChuteBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public KineticChuteBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.KINETIC_CHUTE.get(), pos, state);
    }

    /**
     * The provider ignores the side context, so every face exposes the same handler.
     */
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, ModBlockEntities.KINETIC_CHUTE.get(),
                (be, context) -> be.exposedItemHandler);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        // The filter count is shown in all three modes: horizontal, upward, and downward, where
        // motion is negative. Count visibility then decides whether getExtractionAmount and
        // getExtractionMode use the filter amount. Any change to the filter sends a block update.
        filtering = new FilteringBehaviour(this, new KineticChuteFilterSlotPositioning())
                .showCountWhen(() -> isHorizontalTransport() || verticalUpward || getItemMotion() < 0)
                .withCallback($ -> notifyUpdate());
        behaviours.add(filtering);
        super.addBehaviours(behaviours);
    }

    @Override
    public void tick() {
        // The parent chute logic runs first on every tick; the horizontal and upward modes then
        // add their own step on top of it.
        super.tick();

        if (isHorizontalTransport()) {
            tickHorizontalTransport();
            return;
        }

        if (verticalUpward) {
            tickVerticalUpwardTransport();
        }
    }

    @Override
    public float getItemMotion() {
        // Downward mode reports the configured transfer speed divided by 20, negated; for example,
        // 40 gives -2.0. The other two modes report 0 and move items through their own progress
        // fields instead.
        if (isHorizontalTransport()) {
            return 0;
        }

        if (verticalUpward) {
            return 0;
        }

        return -KineticChutesServerConfig.transferSpeed() / 20.0f;
    }

    @Override
    protected boolean canAcceptItem(ItemStack stack) {
        if (isHorizontalTransport()) {
            // Horizontal mode skips the parent's check and accepts only into an empty chute that
            // is unpowered and passes the filter.
            return getItem().isEmpty() && canActivate() && filtering.test(stack);
        }

        return super.canAcceptItem(stack) && canActivate() && filtering.test(stack);
    }

    protected int getExtractionAmount() {
        // A filter with a visible, fixed count caps extraction at that count, clamped to the
        // config maximum; for example, a filter of 32 with a maximum of 16 gives 16. Otherwise the
        // config maximum applies.
        if (hasFilter() && filtering.isCountVisible() && !filtering.anyAmount()) {
            return Math.min(filtering.getAmount(), KineticChutesServerConfig.maxStackSize());
        }

        return KineticChutesServerConfig.maxStackSize();
    }

    @Override
    protected ItemHelper.ExtractionCountMode getExtractionMode() {
        // EXACTLY is used only for a fixed filter count that is not in "up to" mode;
        // extractFirstMatchingStack then skips any slot that cannot supply the full amount.
        if (hasFilter() && filtering.isCountVisible() && !filtering.anyAmount() && !filtering.upTo) {
            return ItemHelper.ExtractionCountMode.EXACTLY;
        }

        return ItemHelper.ExtractionCountMode.UPTO;
    }

    protected boolean canActivate() {
        // With a level, any redstone signal reaching this position stops the chute from pulling or
        // accepting items. Without a level, the POWERED property is used instead, and a state
        // without that property counts as unable to activate.
        if (level != null) {
            return !level.hasNeighborSignal(worldPosition);
        }

        BlockState state = getBlockState();
        return state.hasProperty(SmartChuteBlock.POWERED) && !state.getValue(SmartChuteBlock.POWERED);
    }

    @Override
    public void clearContent() {
        // Clearing the chute also wipes the filter and all progress values, not just the held
        // item.
        super.clearContent();
        filtering.setFilter(ItemStack.EMPTY);
        horizontalProgress = 0;
        previousHorizontalProgress = 0;
        verticalProgress = 0;
    }

    @Override
    public void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        // The progress values and the direction are written the same way whether the tag goes to
        // disk or to a client packet.
        tag.putFloat("HorizontalProgress", horizontalProgress);
        tag.putFloat("VerticalProgress", verticalProgress);
        tag.putBoolean("VerticalUpward", verticalUpward);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        horizontalProgress = tag.getFloat("HorizontalProgress");
        // Setting the previous value equal to the loaded one stops the item from sliding in from a
        // stale position after a load or sync.
        previousHorizontalProgress = horizontalProgress;
        verticalProgress = tag.getFloat("VerticalProgress");
        // A missing key reads as false, so older data loads as a downward chute.
        verticalUpward = tag.contains("VerticalUpward") && tag.getBoolean("VerticalUpward");
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        tooltip.add(Component.translatable("tooltip.create_kinetic_chutes.kinetic_chute"));
        // The direction line appears only for vertical chutes, and the contents line only while an
        // item is held.
        if (!isHorizontalTransport()) {
            tooltip.add(Component.translatable("tooltip.create_kinetic_chutes.kinetic_chute.direction",
                    Component.translatable(verticalUpward
                            ? "tooltip.create_kinetic_chutes.kinetic_chute.direction.up"
                            : "tooltip.create_kinetic_chutes.kinetic_chute.direction.down")));
        }
        if (!getItem().isEmpty()) {
            tooltip.add(Component.translatable("tooltip.create_kinetic_chutes.kinetic_chute.contains",
                    getItem().getCount(), getItem().getHoverName()));
        }
        return true;
    }

    public boolean isHorizontalTransport() {
        return isHorizontalTransport(getBlockState());
    }

    public boolean isVerticalUpward() {
        return verticalUpward;
    }

    public void setVerticalUpward(boolean verticalUpward) {
        // An unchanged value returns early so no block update is sent.
        if (this.verticalUpward == verticalUpward) {
            return;
        }

        this.verticalUpward = verticalUpward;
        notifyUpdate();
    }

    public Direction getHorizontalFacing() {
        BlockState state = getBlockState();
        // A chute that is not horizontal returns DOWN as its facing.
        return isHorizontalTransport(state) ? state.getValue(ChuteBlock.FACING) : Direction.DOWN;
    }

    public float getHorizontalProgress(float partialTicks) {
        // Interpolates for rendering; for example, previous 0, current 1 and partialTicks 0.5 give
        // 0.5.
        return Mth.lerp(partialTicks, previousHorizontalProgress, horizontalProgress);
    }

    public boolean handleFilterClick(Player player, InteractionHand hand, BlockHitResult hit) {
        if (filtering == null) {
            return false;
        }

        // On a horizontal chute, any face off the output axis acts as a filter face when the held
        // item can short-interact; vertical chutes instead require the hit point to fall on the
        // filter slot.
        if (isHorizontalTransport()) {
            Direction output = getHorizontalFacing();
            Direction side = hit.getDirection();
            if (side.getAxis() != output.getAxis() && filtering.canShortInteract(player.getItemInHand(hand))) {
                filtering.onShortInteract(player, hand, side, hit);
                return true;
            }
            return false;
        }

        if (!filtering.testHit(hit.getLocation())) {
            return false;
        }

        filtering.onShortInteract(player, hand, hit.getDirection(), hit);
        return true;
    }

    private static boolean isHorizontalTransport(BlockState state) {
        // A state without FACING counts as vertical.
        return state.hasProperty(ChuteBlock.FACING)
                && state.getValue(ChuteBlock.FACING).getAxis().isHorizontal();
    }

    private void tickHorizontalTransport() {
        // The previous value is recorded before any change so interpolation covers this tick's
        // movement.
        previousHorizontalProgress = horizontalProgress;

        if (level == null) {
            return;
        }

        // When idle, progress resets and only the server pulls input; the client returns here
        // unless a sync has already supplied an item.
        if (getItem().isEmpty()) {
            horizontalProgress = 0;
            previousHorizontalProgress = 0;

            if (!level.isClientSide()) {
                pullHorizontalInput();
            }

            if (getItem().isEmpty()) {
                return;
            }
        }

        // horizontalStep is never below 1, so progress clamps to 1.0 on the first tick an item is
        // held and a push is tried on the same tick. For example, a speed of 40 gives a step of 2,
        // which clamps to 1.
        horizontalProgress = Math.min(1.0f, horizontalProgress + horizontalStep());

        // Only the server moves items out.
        if (!level.isClientSide() && horizontalProgress >= 1.0f) {
            pushHorizontalOutput();
        }
    }

    private float horizontalStep() {
        return Math.max(1.0f, KineticChutesServerConfig.transferSpeed() / 20.0f);
    }

    private void tickVerticalUpwardTransport() {
        if (level == null) {
            return;
        }

        if (getItem().isEmpty()) {
            verticalProgress = 0;

            if (!level.isClientSide()) {
                pullVerticalUpwardInput();
            }

            if (getItem().isEmpty()) {
                return;
            }
        }

        // Writing the progress back through setItem keeps the parent's item position in step with
        // verticalProgress; the step is at least 1 here too.
        verticalProgress = Math.min(1.0f, verticalProgress + verticalStep());
        setItem(getItem(), verticalProgress);

        if (!level.isClientSide() && verticalProgress >= 1.0f) {
            pushVerticalUpwardOutput();
        }
    }

    private float verticalStep() {
        return Math.max(1.0f, KineticChutesServerConfig.transferSpeed() / 20.0f);
    }

    private void pullVerticalUpwardInput() {
        if (!canActivate()) {
            return;
        }

        // Pulls from the block below through its top face.
        IItemHandler handler = getItemHandler(worldPosition.below(), Direction.UP);
        ItemStack extracted = extractFirstMatchingStack(handler);
        if (!extracted.isEmpty()) {
            setVerticalItem(extracted, 0);
        }
    }

    private void pushVerticalUpwardOutput() {
        ItemStack stack = getItem();
        // Inserts into the block above through its bottom face.
        IItemHandler handler = getItemHandler(worldPosition.above(), Direction.DOWN);
        if (handler != null) {
            // If anything moves, the remainder stays at the top, or resets to 0 when empty. If
            // nothing moves or there is no handler, the stack waits at 1.0 and the push is retried
            // next tick.
            ItemStack remainder = ItemHandlerHelper.insertItemStacked(handler, stack, false);
            if (remainder.getCount() != stack.getCount()) {
                setVerticalItem(remainder, remainder.isEmpty() ? 0 : 1.0f);
                return;
            }
        }

        setVerticalItem(stack, 1.0f);
    }

    private void pullHorizontalInput() {
        if (!canActivate()) {
            return;
        }

        Direction output = getHorizontalFacing();
        Direction input = output.getOpposite();
        // The block behind the chute is queried on the face that points toward this chute.
        IItemHandler handler = getItemHandler(worldPosition.relative(input), output);
        ItemStack extracted = extractFirstMatchingStack(handler);
        if (!extracted.isEmpty()) {
            setHorizontalItem(extracted, 0);
        }
    }

    /**
     * Slots are scanned in order: each is simulated first, must pass canAcceptItem, and in EXACTLY
     * mode must yield the full amount. For example, with an exact amount of 16, a slot holding 10
     * is skipped. Only the first matching slot is really extracted.
     */
    private ItemStack extractFirstMatchingStack(IItemHandler handler) {
        if (handler == null) {
            return ItemStack.EMPTY;
        }

        int amount = getExtractionAmount();
        ItemHelper.ExtractionCountMode mode = getExtractionMode();
        for (int slot = 0; slot < handler.getSlots(); ++slot) {
            ItemStack simulated = handler.extractItem(slot, amount, true);
            if (simulated.isEmpty() || !canAcceptItem(simulated)) {
                continue;
            }

            if (mode == ItemHelper.ExtractionCountMode.EXACTLY && simulated.getCount() < amount) {
                continue;
            }

            return handler.extractItem(slot, amount, false);
        }

        return ItemStack.EMPTY;
    }

    private void pushHorizontalOutput() {
        Direction output = getHorizontalFacing();
        ItemStack stack = getItem();
        // When the next block is a kinetic chute, the item is handed over directly and there is no
        // capability fallback. If the target refuses, the item waits at the output end.
        boolean pointsAtKineticChute = level.getBlockEntity(worldPosition.relative(output)) instanceof KineticChuteBlockEntity;

        if (pointsAtKineticChute) {
            ItemStack chuteRemainder = tryPushToNextKineticChute(output, stack);
            if (chuteRemainder.getCount() != stack.getCount()) {
                setHorizontalItem(chuteRemainder, chuteRemainder.isEmpty() ? 0 : 1.0f);
                return;
            }

            setHorizontalItem(stack, 1.0f);
            return;
        }

        // Any other block in front is reached through its item capability on the face that points
        // back at this chute.
        IItemHandler handler = getItemHandler(worldPosition.relative(output), output.getOpposite());
        if (handler != null) {
            ItemStack remainder = ItemHandlerHelper.insertItemStacked(handler, stack, false);
            if (remainder.getCount() != stack.getCount()) {
                // A full insert empties this chute and resets progress; a partial insert leaves
                // the remainder at the output end.
                if (remainder.isEmpty()) {
                    setHorizontalItem(ItemStack.EMPTY, 0);
                } else {
                    setHorizontalItem(remainder, 1.0f);
                }
                return;
            }
        }

        setHorizontalItem(stack, 1.0f);
    }

    // Tries the preferred side first, then the opposite side, then the sideless capability.
    private IItemHandler getItemHandler(BlockPos pos, Direction preferredSide) {
        IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, preferredSide);
        if (handler != null) {
            return handler;
        }

        handler = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, preferredSide.getOpposite());
        if (handler != null) {
            return handler;
        }

        return level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
    }

    /**
     * Uses the same count rule as insertItem, but with the target's extraction amount. For
     * example, pushing 64 into a target whose amount is 8 moves 8 and returns 56.
     */
    private ItemStack tryPushToNextKineticChute(Direction output, ItemStack stack) {
        if (stack.isEmpty() || level == null) {
            return stack;
        }

        if (!(level.getBlockEntity(worldPosition.relative(output)) instanceof KineticChuteBlockEntity target)) {
            return stack;
        }

        // The target must itself be horizontal and pass its own acceptance check: empty, unpowered
        // and allowed by its filter.
        if (!target.isHorizontalTransport() || !target.canAcceptItem(stack)) {
            return stack;
        }

        int insertedCount = Math.min(stack.getCount(), Math.min(stack.getMaxStackSize(),
                target.getExtractionAmount()));
        if (insertedCount <= 0) {
            return stack;
        }

        ItemStack inserted = stack.copy();
        inserted.setCount(insertedCount);
        ItemStack remainder = stack.copy();
        remainder.shrink(insertedCount);
        // The handed-over item starts at the target's input end.
        target.setHorizontalItem(inserted, 0);
        return remainder;
    }

    private void setHorizontalItem(ItemStack stack, float progress) {
        // Setting both progress fields to the same value makes the item jump to that position
        // without an interpolated slide.
        setItem(stack, progress);
        horizontalProgress = progress;
        previousHorizontalProgress = progress;
    }

    private void setVerticalItem(ItemStack stack, float progress) {
        setItem(stack, progress);
        verticalProgress = progress;
    }

    private boolean hasFilter() {
        // True only when the behaviour exists and has a non-empty filter item.
        return filtering != null && !filtering.getFilter().isEmpty();
    }

    /**
     * Places the filter slot according to the chute's mode, using only the block state.
     */
    private static class KineticChuteFilterSlotPositioning extends SmartChuteFilterSlotPositioning {
        @Override
        public Vec3 getLocalOffset(LevelAccessor level, BlockPos pos, BlockState state) {
            Direction side = getSide();
            // On a horizontal chute, the slot sits at the centre of each face, 8.25 voxels from
            // the block centre, so 16.25 along the face normal, just outside the block.
            if (isHorizontalTransport(state)) {
                return VecHelper.voxelSpace(
                        8 + side.getStepX() * 8.25,
                        8 + side.getStepY() * 8.25,
                        8 + side.getStepZ() * 8.25);
            }

            // On a vertical chute, the point (8, 11, 15.5) is rotated about the block centre by
            // the side's horizontal angle.
            float yRot = AngleHelper.horizontalAngle(side);
            Vec3 location = VecHelper.voxelSpace(8, 11, 15.5);
            return VecHelper.rotateCentered(location, yRot, Direction.Axis.Y);
        }

        @Override
        protected boolean isSideActive(BlockState state, Direction side) {
            if (isHorizontalTransport(state)) {
                // On a horizontal chute, the four faces off the transport axis are active; on a
                // vertical chute, the four horizontal faces are active.
                return side.getAxis() != state.getValue(ChuteBlock.FACING).getAxis();
            }

            return side.getAxis().isHorizontal();
        }

        @Override
        public float getScale() {
            return .32f;
        }
    }
}
