/*
 * Registers the single client-to-server payload that sets a kinetic chute's up or down direction,
 * under protocol version "1", with its codec and handler.
 */
package com.quavovik.createkineticchutes.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class ModNetwork {
    private ModNetwork() {
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        event.registrar("1").playToServer(SetKineticChuteDirectionPayload.TYPE,
                SetKineticChuteDirectionPayload.STREAM_CODEC, SetKineticChuteDirectionPayload::handle);
    }
}
