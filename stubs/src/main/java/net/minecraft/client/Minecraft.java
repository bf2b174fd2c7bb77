// Stand-in for Minecraft's client (see README): loads the mods, opens screens, joins a world with one player and ticks it.
package net.minecraft.client;

import java.nio.file.Path;
import javax.annotation.Nullable;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    @Nullable
    public Screen screen;
    /** The client's player, in the client's level. */
    @Nullable
    public Player player;
    /** The same player on the server: the integrated one in singleplayer. */
    @Nullable
    public ServerPlayer serverPlayer;
    /** The integrated server, while a singleplayer world is open. */
    @Nullable
    private MinecraftServer singleplayerServer;

    /**
     * Takes the game folder and loads the mods itself, while Minecraft's client takes a
     * GameConfig.
     */
    public Minecraft(Path gameDirectory) throws Exception {
        instance = this;
        ModLoader.loadMods(gameDirectory, Dist.CLIENT);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
        // Uses a fixed 427 by 240 size, while Minecraft uses the window's scaled size.
        if (screen != null) screen.init(this, 427, 240);
    }

    public boolean isSingleplayer() {
        return singleplayerServer != null;
    }

    /** Joins a world, hosted by this client's integrated server in singleplayer; the server logs the player in. */
    public void joinWorld(boolean singleplayer) {
        stopSingleplayerServer();
        if (singleplayer) {
            singleplayerServer = new MinecraftServer();
            ServerLifecycleHooks.handleServerAboutToStart(singleplayerServer);
        }
        serverPlayer = new ServerPlayer(new ServerLevel());
        player = new Player(new Level(true));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
    }

    public void tick() {
        serverPlayer.tick();
        player.tick();
    }

    public void disconnect() {
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        player = null;
        serverPlayer = null;
        stopSingleplayerServer();
    }

    private void stopSingleplayerServer() {
        if (singleplayerServer != null) ServerLifecycleHooks.handleServerStopped(singleplayerServer);
        singleplayerServer = null;
    }
}
