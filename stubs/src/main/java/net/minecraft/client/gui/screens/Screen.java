// Stand-in for Minecraft's Screen (see README): a title, buttons, and the click that presses the one under the mouse.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    public int width;
    public int height;
    protected Minecraft minecraft;
    protected Font font;
    private final List<Button> children = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends Button> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public List<Button> children() {
        return children;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (Button child : children) {
            if (child.isMouseOver(mouseX, mouseY)) {
                child.onPress();
                return true;
            }
        }
        return false;
    }

    /** Draws the background, then the widgets. */
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        for (Button child : children) {
            child.render(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    /** The blurred, darkened background over the whole screen. */
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // This stub fills the whole screen with a single translucent colour, whatever the comment
        // above says; Minecraft's Screen draws a blur and a menu background instead.
        guiGraphics.fill(0, 0, width, height, 0xC0101010);
    }
}
