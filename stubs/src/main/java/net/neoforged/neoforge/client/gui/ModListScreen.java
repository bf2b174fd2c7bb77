// Stand-in for NeoForge's Mods list (see README): a config button for each mod that offers a config screen.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;

public class ModListScreen extends Screen {
    public ModListScreen() {
        super(Component.literal("Mods"));
    }

    @Override
    protected void init() {
        for (ModContainer mod : ModLoader.getMods()) {
            mod.getCustomExtension(IConfigScreenFactory.class).ifPresent(factory -> addRenderableWidget(
                    Button.builder(Component.literal("Config: " + mod.getModId()), button -> minecraft.setScreen(factory.createScreen(mod, this)))
                            .bounds(width / 2 - 100, 30 + children().size() * 24, 200, 20).build()));
        }
    }
}
