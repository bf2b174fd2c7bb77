/*
 * Shows a client settings screen with one button and a Back button; the first button flips the
 * showBrokenNotification client option, saves the client config spec and relabels itself, and Back
 * reopens the screen given at construction.
 */
package net.selvevik.BetterItemBreaking.ConfigScreen;

import net.selvevik.BetterItemBreaking.config.BIBConfig;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClientConfigScreen extends Screen {
    /**
     * Screen reopened by the Back button.
     */
    private final Screen parent;

    public ClientConfigScreen(Screen parent) {
        super(Component.literal("Client"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        int centerY = this.height / 2;
        // The label starts from the current value; a click stores the negated value, saves so the
        // change outlasts this screen, then rebuilds the label so it shows the value just stored.
        addRenderableWidget(Button.builder(getNotificationText(), button -> {
                    boolean newValue = !BIBConfig.CLIENT.showBrokenNotification.get();
                    BIBConfig.CLIENT.showBrokenNotification.set(newValue);
                    BIBConfig.CLIENT_SPEC.save();
                    button.setMessage(getNotificationText());
                }).bounds(centerX - 105, centerY - 20, 200, 20)
                .build());
        addRenderableWidget(Button.builder(Component.literal("Back"), button -> minecraft.setScreen(parent))
                .bounds(centerX - 55, centerY + 30, 100, 20)
                .build());
    }

    /**
     * Reads the option again on every call, so after a toggle true gives "Show Broken
     * Notification: ON".
     */
    private Component getNotificationText() {
        return Component.literal("Show Broken Notification: " +
                (BIBConfig.CLIENT.showBrokenNotification.get() ? "ON" : "OFF"));
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY,float
            partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // The title is drawn after the widgets, centred at a fixed y of 30 in white.
        guiGraphics.drawCenteredString(font, title, width / 2, 30, 0xFFFFFF);
    }
}
