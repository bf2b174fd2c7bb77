// Stand-in for AE2's CraftingTermMenu (see README): a 3x3 grid whose output the repair recipe fills, recomputed only when the grid changed.
package appeng.menu.me.items;

import appeng.menu.slot.CraftingMatrixSlot;
import appeng.menu.slot.CraftingTermSlot;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RepairItemRecipe;

public class CraftingTermMenu extends AbstractContainerMenu {
    private final Container craftingGrid = new SimpleContainer(9) {
        @Override
        public void setChanged() {
            slotsChanged(this);
        }
    };
    private final Container lastTestedInput = new SimpleContainer(9);
    private CraftingMatrixSlot[] craftingSlots = new CraftingMatrixSlot[9];
    private CraftingTermSlot outputSlot;

    /**
     * Takes no arguments and adds no player inventory slots, unlike AE2's menu, which is built for
     * a player's inventory and a terminal.
     */
    public CraftingTermMenu() {
        for (int i = 0; i < 9; i++) {
            craftingSlots[i] = (CraftingMatrixSlot) addSlot(new CraftingMatrixSlot(craftingGrid, i, 37 + i % 3 * 18, 98 + i / 3 * 18));
        }
        outputSlot = (CraftingTermSlot) addSlot(new CraftingTermSlot(new ResultContainer(), 0, 131, 116));
    }

    @Override
    public void slotsChanged(Container container) {
        updateCurrentRecipeAndOutput(false);
    }

    private void updateCurrentRecipeAndOutput(boolean forceUpdate) {
        boolean changed = forceUpdate;
        for (int i = 0; i < 9; i++) {
            changed |= !ItemStack.matches(craftingSlots[i].getItem(), lastTestedInput.getItem(i));
        }
        if (!changed) return;
        for (int i = 0; i < 9; i++) {
            lastTestedInput.setItem(i, craftingSlots[i].getItem().copy());
        }
        outputSlot.set(RepairItemRecipe.assemble(craftingGrid));
    }
}
