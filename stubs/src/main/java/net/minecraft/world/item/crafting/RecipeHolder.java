// Stand-in for Minecraft's RecipeHolder (see README): the name only, for CraftingMenu.slotChangedCraftingGrid.
package net.minecraft.world.item.crafting;

public final class RecipeHolder<T> {
}
