// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import net.minecraft.network.*;

public class ByteBufCodecs {
    /**
     * This is typed for RegistryFriendlyByteBuf here, while Minecraft's BOOL works on any ByteBuf.
     */
    public static StreamCodec<RegistryFriendlyByteBuf, Boolean> BOOL =
            StreamCodec.of(RegistryFriendlyByteBuf::writeBoolean, RegistryFriendlyByteBuf::readBoolean);
}
