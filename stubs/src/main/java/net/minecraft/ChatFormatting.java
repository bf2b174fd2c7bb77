// Stand-in for Minecraft's ChatFormatting (see README).
package net.minecraft;

/**
 * Only RED exists here, while Minecraft's enum has every colour and style code.
 */
public enum ChatFormatting {
    RED
}
