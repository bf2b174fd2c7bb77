// Stand-in for Minecraft's Abilities (see README).
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
