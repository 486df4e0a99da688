// Stand-in for NeoForge's PacketDistributor: to the local server.
package net.neoforged.neoforge.network;

import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.neoforge.network.event.*;

public class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(payload);
        for (CustomPacketPayload other : payloads) { deliver(other); }
    }

    private static <T extends CustomPacketPayload> void deliver(T payload) {
        RegisterPayloadHandlersEvent.ToServer<T> registration = (RegisterPayloadHandlersEvent.ToServer<T>) RegisterPayloadHandlersEvent.TO_SERVER.get(payload.type());
        if (registration == null) { throw new IllegalStateException("Unregistered payload " + payload.type().id()); }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        registration.codec().encode(buffer, payload);
        // Runs the handler at once with the client's player, while NeoForge sends it to the
        // server.
        registration.handler().accept(registration.codec().decode(buffer), () -> Minecraft.getInstance().player);
    }
}
