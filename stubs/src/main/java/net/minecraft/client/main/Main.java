// Stand-in for Minecraft's launcher main (see README): starts the game with the mods, plays a singleplayer world briefly, prints what it saw.
package net.minecraft.client.main;

import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import org.spongepowered.asm.mixin.MixinEnvironment;

public class Main {
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args.length >= 2 && args[0].equals("--gameDir") ? args[1] : "run");
        Minecraft minecraft = new Minecraft(gameDir);
        for (ModContainer mod : ModLoader.getMods()) {
            System.out.println("Loaded mod " + mod.getModId());
            for (ModConfig config : mod.getConfigs()) {
                System.out.println("  " + config.getType() + " config: " + ModLoader.getConfigFile(config).toAbsolutePath());
            }
        }
        // loads every class a mixin targets, so that a mixin that cannot apply fails here
        MixinEnvironment.getCurrentEnvironment().audit();
        minecraft.joinWorld(true);
        System.out.println("Player " + minecraft.player.getUUID() + " logged in to a singleplayer world");
        for (int i = 0; i < 3; i++) {
            minecraft.tick();
        }
        System.out.println("Effects the server played: " + minecraft.serverPlayer.level().effects);
        System.out.println("Action bar: " + minecraft.player.actionBar);
        minecraft.disconnect();
        System.out.println("Logged out");
    }
}
