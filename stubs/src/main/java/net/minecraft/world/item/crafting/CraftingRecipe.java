// Stand-in for Minecraft's CraftingRecipe (see README): the name only.
package net.minecraft.world.item.crafting;

public interface CraftingRecipe {
}
