// Stand-in for Minecraft's Font (see README): the stand-in draws no glyphs, so a font is only passed along.
package net.minecraft.client.gui;

public class Font {
}
