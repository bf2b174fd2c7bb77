package net.selvevik.BetterItemBreaking;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.neoforged.fml.ModLoader;

/** The stand-in game with the mod, started once per test run in a temporary game directory. */
public final class TestGame {
    public static final Path GAME_DIR;
    public static final Minecraft MINECRAFT;

    static {
        try {
            GAME_DIR = Files.createTempDirectory("bib-game");
            MINECRAFT = new Minecraft(GAME_DIR);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Config files back to their defaults, as a fresh game writes them, and a new singleplayer world. */
    public static Minecraft fresh() throws Exception {
        try (Stream<Path> files = Files.list(GAME_DIR.resolve("config"))) {
            for (Path file : (Iterable<Path>) files::iterator) Files.delete(file);
        }
        ModLoader.reloadConfigs();
        MINECRAFT.joinWorld(true);
        return MINECRAFT;
    }
}
