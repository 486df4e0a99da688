// Stand-in for Minecraft's Level: a whole world, client or server side.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.capabilities.*;

public class Level implements LevelAccessor {
    private boolean clientSide;
    private Map<BlockPos, BlockState> states = new HashMap<>();
    private Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    public boolean isLoaded(BlockPos pos) { return true; }
    public boolean mayInteract(Player player, BlockPos pos) { return true; }
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public List<Entity> entities() { return entities; }

    /**
     * Ignores the flags, which in Minecraft choose client sync and neighbour updates.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        states.put(pos, state);
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null && old.getBlock() == state.getBlock()) {
            blockEntity.setBlockState(state);
        } else {
            blockEntities.remove(pos);
            if (state.getBlock() instanceof Block.EntityBlock entityBlock) {
                blockEntity = entityBlock.newBlockEntity(pos, state);
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.relative(direction);
            getBlockState(neighbour).getBlock().neighborChanged(getBlockState(neighbour), this, neighbour, state.getBlock(), pos, false);
        }
        return true;
    }

    /**
     * Only counts an adjacent redstone block, while Minecraft counts any powered neighbour.
     */
    public boolean hasNeighborSignal(BlockPos pos) {
        return Arrays.stream(Direction.values()).anyMatch(d -> getBlockState(pos.relative(d)).is(Blocks.REDSTONE_BLOCK));
    }

    public <T, C> T getCapability(Capabilities.BlockCapability<T, C> capability, BlockPos pos, C context) {
        BlockEntity blockEntity = getBlockEntity(pos);
        return blockEntity == null ? null : capability.getCapability(blockEntity, context);
    }

    /**
     * Ticks every block entity, while Minecraft ticks only those whose block supplies a ticker.
     */
    public void tick() { List.copyOf(blockEntities.values()).forEach(BlockEntity::tick); }
}
