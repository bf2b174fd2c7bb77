package net.selvevik.BetterItemBreaking.config.ServerSync;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Registers the server-to-client config payload and sends the server's current settings to a
 * single player. Registration runs on the mod bus under version "1", and syncConfigToPlayer builds
 * a fresh payload from COMMON each time it is called.
 */
@EventBusSubscriber(modid = "betteritembreaking", bus = EventBusSubscriber.Bus.MOD)
public class BIBNetwork {

    @SubscribeEvent
    public static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("betteritembreaking").versioned("1");
        // playToClient registers the payload for the server-to-client direction only; the client
        // runs ConfigSyncPayload::handle when it arrives.
        registrar.playToClient(
                ConfigSyncPayload.TYPE,
                ConfigSyncPayload.STREAM_CODEC,
                ConfigSyncPayload::handle
        );
    }

    public static void syncConfigToPlayer(ServerPlayer player) {
        final ConfigSyncPayload payload = ConfigSyncPayload.fromServerConfig();
        PacketDistributor.sendToPlayer(player, payload);
    }
}
