// Stand-in for NeoForge's PacketDistributor (see README): encodes a payload into bytes and hands what the client decodes to its handler.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    /** The client's context: its work runs on the client's thread, which is this one in the stand-in game. */
    private static final IPayloadContext CLIENT = task -> CompletableFuture.runAsync(task, Runnable::run);

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        deliver(payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(CustomPacketPayload payload) {
        PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.getToClient(payload.type().id());
        if (registration == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        FriendlyByteBuf sent = new FriendlyByteBuf();
        registration.codec().encode(sent, (T) payload);
        FriendlyByteBuf received = new FriendlyByteBuf();
        received.writeBytes(sent);
        registration.handler().handle(registration.codec().decode(received), CLIENT);
    }
}
