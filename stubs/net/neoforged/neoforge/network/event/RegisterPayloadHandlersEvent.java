// Stand-in for NeoForge's RegisterPayloadHandlersEvent and its PayloadRegistrar.
package net.neoforged.neoforge.network.event;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.network.handling.*;

public class RegisterPayloadHandlersEvent extends Event {
    public static Map<CustomPacketPayload.Type<?>, ToServer<?>> TO_SERVER = new HashMap<>();

    /**
     * Ignores the version, which NeoForge checks against the other side.
     */
    public PayloadRegistrar registrar(String version) { return new PayloadRegistrar(); }

    public record ToServer<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
    }

    public static class PayloadRegistrar {
        public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
                StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
            TO_SERVER.put(type, new ToServer<>(codec, handler));
            return this;
        }
    }
}
