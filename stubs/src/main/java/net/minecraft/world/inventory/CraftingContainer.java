// Stand-in for Minecraft's CraftingContainer (see README).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public interface CraftingContainer extends Container {
}
