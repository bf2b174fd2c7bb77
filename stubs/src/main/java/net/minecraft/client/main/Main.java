// Stand-in for Minecraft's launcher main (see README): starts the game with the mods, plays a singleplayer world briefly, prints what it saw.
package net.minecraft.client.main;

import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.neoforged.fml.ModLoader;

public class Main {
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args.length >= 2 && args[0].equals("--gameDir") ? args[1] : "run");
        Minecraft minecraft = new Minecraft(gameDir);
        ModLoader.report();
        minecraft.joinWorld(true);
        System.out.println("Player " + minecraft.player.getUUID() + " logged in to a singleplayer world");
        // Three ticks, then quits; Minecraft runs until closed.
        for (int i = 0; i < 3; i++) {
            minecraft.tick();
        }
        System.out.println("Effects the server played: " + minecraft.serverPlayer.level().effects);
        System.out.println("Action bar: " + minecraft.player.actionBar);
        minecraft.disconnect();
        System.out.println("Logged out");
    }
}
