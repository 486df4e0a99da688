// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public record BlockPos(int getX, int getY, int getZ) {
    /**
     * Writes three ints, while Minecraft's codec sends one packed long.
     */
    public static StreamCodec<RegistryFriendlyByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of(
            (buf, pos) -> buf.writeInts(pos.getX, pos.getY, pos.getZ), buf -> new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()));

    public BlockPos relative(Direction d) { return new BlockPos(getX + d.getStepX(), getY + d.getStepY(), getZ + d.getStepZ()); }
    public BlockPos above() { return relative(Direction.UP); }
    public BlockPos below() { return relative(Direction.DOWN); }
}
