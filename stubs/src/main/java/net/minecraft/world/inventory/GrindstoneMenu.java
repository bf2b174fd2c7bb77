// Stand-in for Minecraft's GrindstoneMenu (see README): takes enchantments off one item, or combines two of one item.
package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RepairItemRecipe;

public class GrindstoneMenu extends AbstractContainerMenu {
    private Container resultSlots = new ResultContainer();
    private Container repairSlots = new SimpleContainer(2) {
        @Override
        public void setChanged() {
            slotsChanged(this);
        }
    };

    public GrindstoneMenu() {
        addSlot(new Slot(repairSlots, 0, 49, 19));
        addSlot(new Slot(repairSlots, 1, 49, 40));
        addSlot(new Slot(resultSlots, 0, 129, 34));
    }

    @Override
    public void slotsChanged(Container container) {
        if (container == repairSlots) createResult();
    }

    private void createResult() {
        ItemStack top = repairSlots.getItem(0);
        ItemStack bottom = repairSlots.getItem(1);
        ItemStack result;
        if (top.isEmpty() || bottom.isEmpty()) {
            result = (top.isEmpty() ? bottom : top).copy();
            // All enchantments go here, curses too, and stored ones stay; Minecraft keeps curses,
            // also clears a book's enchantments and recomputes the repair cost.
            result.remove(DataComponents.ENCHANTMENTS);
        } else {
            result = RepairItemRecipe.combine(top, bottom);
        }
        resultSlots.setItem(0, result);
        broadcastChanges();
    }
}
