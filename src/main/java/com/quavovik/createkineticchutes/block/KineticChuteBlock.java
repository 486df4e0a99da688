/*
 * A chute block built on Create's chute that adds a redstone POWERED flag and hands out
 * KineticChuteBlockEntity as its block entity. Placement and neighbor updates both keep POWERED
 * equal to whether the position currently gets a redstone signal. Placing on a block's side makes
 * the chute face away from that block, and placing on a top or bottom face makes it vertical. A
 * right click goes to the block entity's filter handling before the normal chute click. A wrench
 * turns horizontal chutes clockwise and, on the client only, opens an up/down screen for vertical
 * ones.
 */
package com.quavovik.createkineticchutes.block;

import com.simibubi.create.content.logistics.chute.ChuteBlock;
import com.simibubi.create.content.logistics.chute.ChuteBlockEntity;
import com.simibubi.create.content.logistics.chute.SmartChuteBlock;
import com.quavovik.createkineticchutes.client.CreateKineticChutesClient;
import com.quavovik.createkineticchutes.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class KineticChuteBlock extends ChuteBlock {
    // The block entity reads SmartChuteBlock.POWERED.
    public static final BooleanProperty POWERED = SmartChuteBlock.POWERED;

    public KineticChuteBlock(Properties properties) {
        super(properties);
        // The default state starts unpowered; placement and neighbor updates later write the real
        // signal.
        registerDefaultState(defaultBlockState().setValue(POWERED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // POWERED goes into the builder before the chute adds FACING, so every state carries both;
        // without this, setValue(POWERED, ...) on this block's states would fail.
        super.createBlockStateDefinition(builder.add(POWERED));
    }

    @Override
    public BlockEntityType<? extends ChuteBlockEntity> getBlockEntityType() {
        return ModBlockEntities.KINETIC_CHUTE.get();
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Clicking the east face of a block gives EAST, so the chute points away from it; a top or
        // bottom face gives DOWN, leaving up versus down to the block entity's vertical flag.
        Direction face = context.getClickedFace();
        return defaultBlockState()
                .setValue(FACING, face.getAxis().isHorizontal() ? face : Direction.DOWN)
                .setValue(POWERED, context.getLevel().hasNeighborSignal(context.getClickedPos()));
    }

    @Override
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        super.neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston);
        // The state is written only when the signal differs from POWERED, and flag 2 sends the
        // change to clients without updating neighbors again.
        boolean powered = level.hasNeighborSignal(pos);
        if (state.getValue(POWERED) != powered) {
            level.setBlock(pos, state.setValue(POWERED, powered), 2);
        }
    }

    @Override
    public ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // When handleFilterClick reports that the hit landed on the filter slot, the click is used
        // up here and the chute superclass never sees it.
        if (level.getBlockEntity(pos) instanceof KineticChuteBlockEntity chute && chute.handleFilterClick(player, hand, hitResult)) {
            return ItemInteractionResult.SUCCESS;
        }
        return super.useItemOn(stack, state, level, pos, player, hand, hitResult);
    }

    @Override
    public InteractionResult onWrenched(BlockState state, UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Direction facing = state.getValue(FACING);
        // Horizontal chutes turn clockwise, for example EAST to SOUTH and SOUTH to WEST; flag 3
        // updates neighbors and clients.
        if (facing.getAxis().isHorizontal()) {
            level.setBlock(pos, state.setValue(FACING, facing.getClockWise()), 3);
            return InteractionResult.SUCCESS;
        }
        // Vertical chutes are never rotated; only the client opens the screen, passing the current
        // direction, and the server returns SUCCESS without changing anything.
        if (level.isClientSide() && level.getBlockEntity(pos) instanceof KineticChuteBlockEntity chute) {
            CreateKineticChutesClient.openDirectionScreen(pos, chute.isVerticalUpward());
        }
        return InteractionResult.SUCCESS;
    }
}
