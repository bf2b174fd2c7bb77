// Stand-in for Tom's Simple Storage CraftingTerminalMenu (see README): the terminal's 3x3 grid and result, sent to the client when the block entity has computed them.
package com.tom.storagemod.menu;

import com.tom.storagemod.block.entity.CraftingTerminalBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;

public class CraftingTerminalMenu extends AbstractContainerMenu {
    private final CraftingContainer craftMatrix;
    private final ResultContainer craftResult;
    private Slot craftingResultSlot;

    public CraftingTerminalMenu(Player player, CraftingTerminalBlockEntity te) {
        craftMatrix = te.getCraftingInv();
        craftResult = te.getCraftResult();
        craftingResultSlot = addSlot(new ResultSlot(player, craftMatrix, craftResult, 0, 124, 128));
        for (int i = 0; i < 9; i++) {
            addSlot(new Slot(craftMatrix, i, 30 + i % 3 * 18, 110 + i / 3 * 18));
        }
        te.registerCrafting(this);
    }

    /** Sends the grid and the result slots to the client. */
    public void onCraftMatrixChanged() {
        broadcastChanges();
    }
}
