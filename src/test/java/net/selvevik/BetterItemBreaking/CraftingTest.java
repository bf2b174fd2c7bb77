/*
 * Checks, in a new singleplayer world per test, that a broken item in the crafting table's 3x3
 * grid or the inventory's 2x2 grid leaves the result slot empty and shows an explaining tooltip
 * over it. It also checks that the craftingCombiningWithBrokenItem option lets the repaired result
 * through, and that two intact items still combine with no tooltip.
 */
package net.selvevik.BetterItemBreaking;

import static net.selvevik.BetterItemBreaking.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.Items;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The crafting table's and the inventory's grids with broken items. */
class CraftingTest {
    private ServerPlayer player;

    @BeforeEach
    void start() throws Exception {
        player = TestGame.fresh().serverPlayer;
    }

    /** A broken and an intact sword in the grid's first two slots; the result slot is 0. */
    private static void assertRefusedAndExplained(AbstractContainerMenu grid) {
        grid.getSlot(1).set(broken(Items.DIAMOND_SWORD));
        grid.getSlot(2).set(stack(Items.DIAMOND_SWORD, 100));
        assertTrue(grid.getSlot(0).getItem().isEmpty());
        assertEquals(List.of("Broken item can't be used for crafting"), tooltipsOver(grid, grid.getSlot(0)));
    }

    @Test
    void bothGridsRefuseABrokenItem() {
        assertRefusedAndExplained(new CraftingMenu(player));
        assertRefusedAndExplained(new InventoryMenu(player));
    }

    @Test
    void optionLetsTheResultThrough() {
        SyncedServerConfig.craftingCombiningWithBrokenItem = true;
        CraftingMenu table = new CraftingMenu(player);
        table.getSlot(5).set(broken(Items.DIAMOND_SWORD));
        table.getSlot(9).set(stack(Items.DIAMOND_SWORD, 100));
        // Traced: the broken sword has no durability left and the other has 1561 - 100 = 1461. The
        // repair recipe adds 1561 * 5 / 100 = 78, so the result's damage is 1561 - 1539 = 22.
        assertEquals(1561 - (1461 + 78), table.getSlot(0).getItem().getDamageValue());
    }

    @Test
    void intactGridCraftsWithoutTooltip() {
        InventoryMenu inventory = new InventoryMenu(player);
        inventory.getSlot(3).set(stack(Items.IRON_HELMET, 100));
        inventory.getSlot(4).set(stack(Items.IRON_HELMET, 100));
        // Slots 3 and 4 are the lower row of the 2x2 grid. Each helmet keeps 165 - 100 = 65 and
        // the bonus is 165 * 5 / 100 = 8, so the damage is 165 - 138 = 27.
        assertEquals(165 - (65 + 65 + 8), inventory.getSlot(0).getItem().getDamageValue());
        assertEquals(List.of(), tooltipsOver(inventory, inventory.getSlot(0)));
    }
}
