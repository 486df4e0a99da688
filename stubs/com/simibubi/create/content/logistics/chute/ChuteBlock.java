// Stand-in for Create's chute block.
package com.simibubi.create.content.logistics.chute;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public abstract class ChuteBlock extends Block implements Block.EntityBlock {
    public static Property<Direction> FACING = () ->
            List.of(Direction.DOWN, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);

    public ChuteBlock(Properties properties) { super(properties); }
    /**
     * Adds only FACING; Create's chute block also has a SHAPE property.
     */
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); }

    public abstract BlockEntityType<? extends ChuteBlockEntity> getBlockEntityType();

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return getBlockEntityType().create(pos, state); }
    public InteractionResult onWrenched(BlockState state, UseOnContext context) { return InteractionResult.PASS; }
}
