// Stand-in for Tom's Simple Storage CraftingTerminalBlockEntity (see README): holds the grid, computes the result, then tells the open menus.
package com.tom.storagemod.block.entity;

import com.tom.storagemod.menu.CraftingTerminalMenu;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.crafting.RepairItemRecipe;

/**
 * Extends nothing here, so it has no level, position or saving, unlike the mod's class, which is a
 * block entity.
 */
public class CraftingTerminalBlockEntity {
    private final CraftingContainer craftMatrix = new TransientCraftingContainer(null, 3, 3) {
        @Override
        public void setChanged() {
            onCraftingMatrixChanged();
        }
    };
    private final ResultContainer craftResult = new ResultContainer();
    private final List<CraftingTerminalMenu> craftingListeners = new ArrayList<>();

    protected void onCraftingMatrixChanged() {
        craftResult.setItem(0, RepairItemRecipe.assemble(craftMatrix));
        craftingListeners.forEach(CraftingTerminalMenu::onCraftMatrixChanged);
    }

    public void registerCrafting(CraftingTerminalMenu menu) {
        craftingListeners.add(menu);
    }

    public CraftingContainer getCraftingInv() {
        return craftMatrix;
    }

    public ResultContainer getCraftResult() {
        return craftResult;
    }
}
