// Stand-in for Sophisticated Core's CraftingUpgradeContainer (see README): grid slots 0-8, result slot 9, filled by the repair recipe on the server.
package net.p3pp3rf1y.sophisticatedcore.upgrades.crafting;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.crafting.RepairItemRecipe;
import net.minecraft.world.level.Level;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;

public class CraftingUpgradeContainer extends UpgradeContainerBase<Object, CraftingUpgradeContainer> {
    private final CraftingContainer craftMatrix;

    public CraftingUpgradeContainer(Player player) {
        ResultContainer craftResult = new ResultContainer();
        ResultSlot craftingResultSlot = new ResultSlot(player, null, craftResult, 0, 226, 80);
        craftMatrix = new TransientCraftingContainer(null, 3, 3) {
            @Override
            public void setChanged() {
                updateCraftingResult(player.level(), player, this, craftResult, craftingResultSlot);
            }
        };
        for (int i = 0; i < 9; i++) {
            slots.add(new Slot(craftMatrix, i, 190 + i % 3 * 18, 20 + i / 3 * 18));
        }
        slots.add(craftingResultSlot);
    }

    public Container getCraftMatrix() {
        return craftMatrix;
    }

    private void updateCraftingResult(Level level, Player player, CraftingContainer inventory, ResultContainer inventoryResult,
                                      ResultSlot craftingResultSlot) {
        if (!level.isClientSide()) {
            // Only the repair recipe is tried here, while Sophisticated Core looks up any matching
            // crafting recipe and sends the result slot to the client.
            inventoryResult.setItem(0, RepairItemRecipe.assemble(inventory));
        }
    }
}
