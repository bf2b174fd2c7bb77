// Stand-in for Minecraft's CraftingMenu (see README): the crafting table's 3x3 grid, result in slot 0.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import javax.annotation.Nullable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RepairItemRecipe;
import net.minecraft.world.level.Level;

public class CraftingMenu extends AbstractContainerMenu {
    private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 3, 3);
    private final ResultContainer resultSlots = new ResultContainer();
    private final Player player;

    public CraftingMenu(Player player) {
        this.player = player;
        addSlot(new ResultSlot(player, craftSlots, resultSlots, 0, 124, 35));
        for (int i = 0; i < 9; i++) {
            addSlot(new Slot(craftSlots, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        }
    }

    /** Both crafting grids, the table's and the inventory's, compute their result here. */
    protected static void slotChangedCraftingGrid(AbstractContainerMenu menu, Level level, Player player, CraftingContainer craftSlots,
                                                  ResultContainer resultSlots, @Nullable RecipeHolder<CraftingRecipe> recipe) {
        // Level, player and recipe are ignored and only the repair recipe is tried; Minecraft
        // looks up any matching crafting recipe and sends the slot to the player.
        resultSlots.setItem(0, RepairItemRecipe.assemble(craftSlots));
        menu.broadcastChanges();
    }

    @Override
    public void slotsChanged(Container container) {
        slotChangedCraftingGrid(this, player.level(), player, craftSlots, resultSlots, null);
    }
}
