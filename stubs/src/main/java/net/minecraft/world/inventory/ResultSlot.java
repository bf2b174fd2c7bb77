// Stand-in for Minecraft's ResultSlot (see README): the result slot of a crafting grid.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;

/**
 * The player and grid are ignored, so taking the result leaves the grid as it was, unlike
 * Minecraft, which uses up the ingredients.
 */
public class ResultSlot extends Slot {
    public ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int x, int y) {
        super(container, slot, x, y);
    }
}
