// Stand-in for Tom's Simple Storage CraftingTerminalMenu (see README): a 3x3 grid whose result the repair recipe fills.
package com.tom.storagemod.menu;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.crafting.RepairItemRecipe;

public class CraftingTerminalMenu extends AbstractContainerMenu {
    private CraftingContainer craftMatrix = new TransientCraftingContainer(this, 3, 3);
    private ResultContainer craftResult = new ResultContainer();
    private Slot craftingResultSlot;

    public CraftingTerminalMenu(Player player) {
        craftingResultSlot = addSlot(new ResultSlot(player, craftMatrix, craftResult, 0, 124, 128));
        for (int i = 0; i < 9; i++) {
            addSlot(new Slot(craftMatrix, i, 30 + i % 3 * 18, 110 + i / 3 * 18));
        }
    }

    @Override
    public void slotsChanged(Container container) {
        if (container == craftMatrix) onCraftMatrixChanged();
    }

    public void onCraftMatrixChanged() {
        craftResult.setItem(0, RepairItemRecipe.assemble(craftMatrix));
    }
}
