/*
 * Root config screen that shows the title and three buttons. Client and Server each open a
 * sub-screen with this screen as its parent, so the sub-screen's Back returns here, and Back on
 * this screen restores the screen it was opened from.
 */
package net.selvevik.BetterItemBreaking.ConfigScreen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

public class BIBConfigScreen extends Screen {
    private final Screen parent;

    public BIBConfigScreen(Screen parent) {
        super(Component.literal("Better Item Breaking"));
        this.parent = parent;
    }

    /**
     * Matches the factory shape registered in BetterItemBreaking through BIBConfigScreen::new; the
     * container is ignored.
     */
    public BIBConfigScreen(ModContainer container, Screen parent) {
        this(parent);
    }

    @Override
    protected void init() {
        // init runs again whenever the window is resized, so positions come from the current
        // centre: the 200-wide buttons span centerX-105 to centerX+95 and sit 25 apart, and Back
        // spans centerX-55 to centerX+45.
        int centerX = this.width / 2;
        int centerY = this.height / 2;
        addRenderableWidget(Button.builder(Component.literal("Client"), button -> minecraft.setScreen(new ClientConfigScreen(this)))
                .bounds(centerX - 105, centerY - 45, 200, 20)
                .build());
        addRenderableWidget(Button.builder(Component.literal("Server"), button -> minecraft.setScreen(new CommonConfigScreen(this)))
                .bounds(centerX - 105, centerY - 20, 200, 20)
                .build());
        addRenderableWidget(Button.builder(Component.literal("Back"), button -> minecraft.setScreen(parent))
                .bounds(centerX - 55, centerY + 30, 100, 20)
                .build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The background and widgets are drawn first and the title last, so the title ends up on
        // top, which ConfigScreenSyncTest checks.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(font, title, width / 2, 30, 0xFFFFFF);
    }
}
