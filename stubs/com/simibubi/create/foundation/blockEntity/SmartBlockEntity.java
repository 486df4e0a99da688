// Stand-in for Create's SmartBlockEntity.
package com.simibubi.create.foundation.blockEntity;

import java.util.*;

import com.simibubi.create.foundation.blockEntity.behaviour.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class SmartBlockEntity extends BlockEntity {
    private List<BlockEntityBehaviour> behaviours = new ArrayList<>();

    public SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); addBehaviours(behaviours); }

    public abstract void addBehaviours(List<BlockEntityBehaviour> behaviours);

    public <T extends BlockEntityBehaviour> T getBehaviour(Class<T> type) {
        return behaviours.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /**
     * Does nothing in this stub, whereas Create's version marks the block entity changed and sends
     * its data to clients.
     */
    public void notifyUpdate() { }
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { }
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { }
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { write(tag, registries, false); }
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { read(tag, registries, false); }
}
