// Stand-in for Minecraft's dedicated server main (see README): starts the server with the mods, logs one player in and out, prints what it saw.
package net.minecraft.server;

import io.netty.buffer.ByteBufUtil;
import java.nio.file.Path;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class Main {
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args.length >= 2 && args[0].equals("--gameDir") ? args[1] : "run");
        ModLoader.loadMods(gameDir, Dist.DEDICATED_SERVER);
        ModLoader.report();
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.handleServerAboutToStart(server);
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        System.out.println("Player " + player.getUUID() + " logged in");
        for (PacketDistributor.Sent sent : PacketDistributor.SENT) {
            System.out.println("  sent " + sent.id() + ": " + ByteBufUtil.hexDump(sent.bytes()));
        }
        // Three ticks, then stops; Minecraft's server runs until told to stop.
        for (int i = 0; i < 3; i++) {
            player.tick();
        }
        System.out.println("Effects the server played: " + player.level().effects);
        System.out.println("Logged out");
        ServerLifecycleHooks.handleServerStopped(server);
    }
}
