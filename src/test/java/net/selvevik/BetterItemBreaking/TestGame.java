/*
 * Holds one game for the whole test run, started by the static initializer in a new temporary
 * directory. fresh() empties its config folder, reloads configs so the defaults are written again,
 * and joins a new singleplayer world. open, hover and tooltips chain to give the tooltip texts a
 * menu's screen draws while the mouse rests on a slot.
 */
package net.selvevik.BetterItemBreaking;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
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
            // A static initializer cannot throw checked exceptions, so the failure is wrapped; any
            // later use of TestGame then fails with NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Config files back to their defaults, as a fresh game writes them, and a new singleplayer world. */
    public static Minecraft fresh() throws Exception {
        try (Stream<Path> files = Files.list(GAME_DIR.resolve("config"))) {
            // The cast lets for-each walk the stream, and the try closes the directory listing; a
            // non-empty subfolder would make Files.delete throw.
            for (Path file : (Iterable<Path>) files::iterator) Files.delete(file);
        }
        ModLoader.reloadConfigs();
        // true starts an integrated server, and joinWorld stops any server left from the previous
        // test first.
        MINECRAFT.joinWorld(true);
        return MINECRAFT;
    }

    public static ItemStack stack(Item item, int damage) {
        ItemStack stack = new ItemStack(item);
        stack.setDamageValue(damage);
        return stack;
    }

    public static ItemStack broken(Item item) {
        // Damage equal to max damage leaves no durability, for example 1561 on a diamond sword.
        return stack(item, item.getMaxDamage());
    }

    public static AbstractContainerScreen<?> open(AbstractContainerMenu menu) {
        AbstractContainerScreen<?> screen = new AbstractContainerScreen<>(menu, Component.literal("Menu")) { };
        MINECRAFT.setScreen(screen);
        return screen;
    }

    /** The screen rendered with the mouse over the slot. */
    public static GuiGraphics hover(AbstractContainerScreen<?> screen, Slot slot) {
        GuiGraphics graphics = new GuiGraphics();
        // With the 427x240 size setScreen gives, the 176x166 menu's left edge is (427 - 176) / 2 =
        // 125 and its top (240 - 166) / 2 = 37. The +8 aims at the middle of a 16-pixel slot, so a
        // slot at 124,35 is hovered at 257,80.
        screen.render(graphics, (screen.width - 176) / 2 + slot.x + 8, (screen.height - 166) / 2 + slot.y + 8, 0);
        return graphics;
    }

    public static List<String> tooltips(GuiGraphics graphics) {
        // Only renderTooltip calls land in this list, read here as plain strings without styling.
        return graphics.tooltips.stream().map(Component::getString).toList();
    }

    public static List<String> tooltipsOver(AbstractContainerMenu menu, Slot slot) {
        return tooltips(hover(open(menu), slot));
    }
}
