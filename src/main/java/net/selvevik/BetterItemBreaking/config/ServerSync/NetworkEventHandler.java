/*
 * When a player logs in on the server side, this sends that player the server's current settings
 * so the client's SyncedServerConfig matches them. The instanceof check skips player entities that
 * are not ServerPlayer.
 */
package net.selvevik.BetterItemBreaking.config.ServerSync;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "betteritembreaking", bus = EventBusSubscriber.Bus.GAME)
public class NetworkEventHandler {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            BIBNetwork.syncConfigToPlayer(serverPlayer);
        }
    }

}
