// Stand-in for NeoForge's PacketDistributor (see README): encodes a payload into bytes and hands what the client decodes to its handler; a dedicated server keeps the bytes.
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBufUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    /** The client's context: its work runs on the client's thread, which is this one in the stand-in game. */
    private static final IPayloadContext CLIENT = task -> CompletableFuture.runAsync(task, Runnable::run);
    /** What the dedicated server sent: no client is in its process, so the bytes that would go out stay here. */
    public static final List<Sent> SENT = new ArrayList<>();

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        deliver(player, payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(ServerPlayer player, CustomPacketPayload payload) {
        PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.getToClient(payload.type().id());
        if (registration == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        FriendlyByteBuf sent = new FriendlyByteBuf();
        registration.codec().encode(sent, (T) payload);
        if (!ModLoader.getDist().isClient()) {
            SENT.add(new Sent(player, payload.type().id(), ByteBufUtil.getBytes(sent)));
            return;
        }
        FriendlyByteBuf received = new FriendlyByteBuf();
        received.writeBytes(sent);
        // The handler runs before sendToPlayer returns, unlike NeoForge, where it runs after the
        // packet reaches the client.
        registration.handler().handle(registration.codec().decode(received), CLIENT);
    }

    public record Sent(ServerPlayer player, ResourceLocation id, byte[] bytes) {
    }
}
