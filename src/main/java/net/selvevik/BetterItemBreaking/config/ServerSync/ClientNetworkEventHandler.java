/*
 * On the client, when the player logs out of a server, this puts the locally configured values
 * back into SyncedServerConfig, so values received from that server do not carry over.
 */
package net.selvevik.BetterItemBreaking.config.ServerSync;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;

@EventBusSubscriber(modid = "betteritembreaking", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class ClientNetworkEventHandler {

    @SubscribeEvent
    public static void onClientDisconnect(ClientPlayerNetworkEvent.LoggingOut event) {
        SyncedServerConfig.resetToLocal();
    }
}
