// Stand-in for Minecraft's MinecraftServer (see README): the name only; the integrated or the dedicated server.
package net.minecraft.server;

public class MinecraftServer {
}
