/*
 * Carries a block position and an upward flag, encoded as the position then a boolean. On receipt,
 * it sets the vertical direction of the kinetic chute at that position. Only after the sending
 * player passes reach and permission checks, and only when the chute is not in horizontal
 * transport, is the block entity changed.
 */
package com.quavovik.createkineticchutes.network;

import com.quavovik.createkineticchutes.block.KineticChuteBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SetKineticChuteDirectionPayload(BlockPos pos, boolean upward) implements CustomPacketPayload {
    public static final Type<SetKineticChuteDirectionPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("create_kinetic_chutes", "set_kinetic_chute_direction")
    );

    /**
     * The field order here fixes the wire layout, so both ends must use the same codec or the
     * boolean is read from the wrong bytes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SetKineticChuteDirectionPayload> STREAM_CODEC =
            StreamCodec.composite(
                    BlockPos.STREAM_CODEC, SetKineticChuteDirectionPayload::pos,
                    ByteBufCodecs.BOOL, SetKineticChuteDirectionPayload::upward,
                    SetKineticChuteDirectionPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SetKineticChuteDirectionPayload payload, IPayloadContext context) {
        Player player = context.player();
        Level level = player.level();
        BlockPos pos = payload.pos();
        // Drops the request if the chunk is unloaded, the position is beyond the player's block
        // reach plus 1.0 of slack, or the level refuses interaction there.
        if (!level.isLoaded(pos) || !player.canInteractWithBlock(pos, 1.0D) || !level.mayInteract(player, pos)) {
            return;
        }
        // Horizontal chutes ignore the flag silently, and so does any other block entity at the
        // position.
        if (level.getBlockEntity(pos) instanceof KineticChuteBlockEntity chute
                && !chute.isHorizontalTransport()) {
            chute.setVerticalUpward(payload.upward());
        }
    }
}
