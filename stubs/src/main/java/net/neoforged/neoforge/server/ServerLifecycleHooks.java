// Stand-in for NeoForge's ServerLifecycleHooks (see README): the server running in this game, if any.
package net.neoforged.neoforge.server;

import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    @Nullable
    private static MinecraftServer currentServer;

    public static void handleServerAboutToStart(MinecraftServer server) {
        currentServer = server;
    }

    public static void handleServerStopped(MinecraftServer server) {
        currentServer = null;
    }

    /** The integrated server in singleplayer, the dedicated server; null on a client connected elsewhere or at the title screen. */
    @Nullable
    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }
}
