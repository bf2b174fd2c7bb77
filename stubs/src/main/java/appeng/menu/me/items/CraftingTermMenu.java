// Stand-in for AE2's CraftingTermMenu (see README): a 3x3 grid whose output the repair recipe fills.
package appeng.menu.me.items;

import appeng.menu.slot.CraftingMatrixSlot;
import appeng.menu.slot.CraftingTermSlot;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.crafting.RepairItemRecipe;

public class CraftingTermMenu extends AbstractContainerMenu {
    private final Container craftingGrid = new SimpleContainer(9) {
        @Override
        public void setChanged() {
            updateCurrentRecipeAndOutput(false);
        }
    };
    private CraftingMatrixSlot[] craftingSlots = new CraftingMatrixSlot[9];
    private CraftingTermSlot outputSlot;

    public CraftingTermMenu() {
        for (int i = 0; i < 9; i++) {
            craftingSlots[i] = (CraftingMatrixSlot) addSlot(new CraftingMatrixSlot(craftingGrid, i, 37 + i % 3 * 18, 98 + i / 3 * 18));
        }
        outputSlot = (CraftingTermSlot) addSlot(new CraftingTermSlot(new ResultContainer(), 0, 131, 116));
    }

    public void updateCurrentRecipeAndOutput(boolean forceUpdate) {
        outputSlot.set(RepairItemRecipe.assemble(craftingGrid));
    }
}
