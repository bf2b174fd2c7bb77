/*
 * Refreshes SyncedServerConfig from the local config when this mod's common config loads, and
 * again on reload when a server runs in this game. Both handlers ignore events for any other
 * config by comparing the event's spec with COMMON_SPEC.
 */
package net.selvevik.BetterItemBreaking.config.ServerSync;

import net.selvevik.BetterItemBreaking.config.BIBConfigCommon;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

@EventBusSubscriber(modid = "betteritembreaking", bus = EventBusSubscriber.Bus.MOD)
public class ConfigEventHandler {
    @SubscribeEvent
    public static void onConfigLoad(ModConfigEvent.Loading event) {
        if (event.getConfig().getSpec() != BIBConfigCommon.COMMON_SPEC) {
            return;
        }
        SyncedServerConfig.resetToLocal();
    }

    @SubscribeEvent
    public static void onConfigReload(ModConfigEvent.Reloading event) {
        if (event.getConfig().getSpec() != BIBConfigCommon.COMMON_SPEC) {
            return;
        }
        // only where this game runs the server: a client connected elsewhere keeps the server's rules
        if (ServerLifecycleHooks.getCurrentServer() == null) return;
        SyncedServerConfig.resetToLocal();
    }
}
