// Stand-in for Minecraft's GuiGraphics (see README): nothing is rendered; what would be drawn is recorded as text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    /** Text and fills, in the order they are drawn. */
    public final List<String> strings = new ArrayList<>();
    public final List<Component> tooltips = new ArrayList<>();

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        strings.add("fill " + minX + "," + minY + " " + maxX + "," + maxY);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        strings.add(text.getString());
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        strings.add(text);
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        tooltips.add(text);
    }
}
