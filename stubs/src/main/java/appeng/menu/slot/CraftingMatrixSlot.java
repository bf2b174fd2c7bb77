// Stand-in for AE2's CraftingMatrixSlot (see README): a slot of the crafting terminal's grid.
package appeng.menu.slot;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;

public class CraftingMatrixSlot extends Slot {
    public CraftingMatrixSlot(Container container, int slot, int x, int y) {
        super(container, slot, x, y);
    }
}
