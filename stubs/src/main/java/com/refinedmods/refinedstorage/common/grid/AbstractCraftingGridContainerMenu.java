// Stand-in for Refined Storage's AbstractCraftingGridContainerMenu (see README): a crafting grid's slots and its result slot.
package com.refinedmods.refinedstorage.common.grid;

import com.refinedmods.refinedstorage.common.support.RecipeMatrix;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractCraftingGridContainerMenu extends AbstractContainerMenu {
    private final List<Slot> craftingMatrixSlots = new ArrayList<>();

    protected AbstractCraftingGridContainerMenu(Player player) {
        RecipeMatrix recipeMatrix = new RecipeMatrix(player::level);
        for (int i = 0; i < 9; i++) {
            craftingMatrixSlots.add(addSlot(new Slot(recipeMatrix.getMatrix(), i, 26 + i % 3 * 18, 96 + i / 3 * 18)));
        }
        addSlot(new ResultSlot(player, recipeMatrix.getMatrix(), recipeMatrix.getResult(), 0, 130, 114));
    }

    public List<Slot> getCraftingMatrixSlots() {
        return craftingMatrixSlots;
    }
}
