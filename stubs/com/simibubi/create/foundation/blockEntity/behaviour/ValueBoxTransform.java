// Stand-in for Create's sided ValueBoxTransform.
package com.simibubi.create.foundation.blockEntity.behaviour;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public abstract class ValueBoxTransform {
    private Direction side = Direction.UP;

    public abstract Vec3 getLocalOffset(LevelAccessor level, BlockPos pos, BlockState state);
    public float getScale() { return .4f; }
    public Direction getSide() { return side; }
    protected boolean isSideActive(BlockState state, Direction side) { return true; }

    public boolean testHit(LevelAccessor level, BlockPos pos, BlockState state, Vec3 localHit) {
        for (Direction candidate : Direction.values()) {
            side = candidate;
            // The offset is not checked for null here, unlike Create's testHit, which returns
            // false for a null offset.
            if (isSideActive(state, candidate) && localHit.distanceTo(getLocalOffset(level, pos, state)) < getScale() / 2) { return true; }
        }
        return false;
    }
}
