/*
 * Checks the broken-item rules inside other mods' menus: the crafting grids of AE2, Refined
 * Storage, Tom's Simple Storage and a Sophisticated Core crafting upgrade, the Sophisticated
 * Backpacks anvil upgrade, and Epic Fight's capability and attribute bonus for broken equipment.
 * The grid tests share one helper. It places a broken sword and an intact sword, expects no result
 * and the crafting tooltip, then turns the option on and expects the repair.
 */
package net.selvevik.BetterItemBreaking;

import static net.selvevik.BetterItemBreaking.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Consumer;

import appeng.menu.me.items.CraftingTermMenu;
import com.refinedmods.refinedstorage.common.grid.AbstractCraftingGridContainerMenu;
import com.tom.storagemod.block.entity.CraftingTerminalBlockEntity;
import com.tom.storagemod.menu.CraftingTerminalMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.p3pp3rf1y.sophisticatedbackpacks.upgrades.anvil.AnvilUpgradeContainer;
import net.p3pp3rf1y.sophisticatedbackpacks.upgrades.anvil.AnvilUpgradeTab;
import net.p3pp3rf1y.sophisticatedcore.common.gui.StorageContainerMenuBase;
import net.p3pp3rf1y.sophisticatedcore.upgrades.crafting.CraftingUpgradeContainer;
import net.p3pp3rf1y.sophisticatedcore.upgrades.crafting.CraftingUpgradeTab;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.event.impl.VanillaEntityEventHooks;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

/** AE2, Refined Storage, Sophisticated Core and Backpacks, Tom's Simple Storage, Epic Fight. */
class CompatTest {
    /**
     * The tooltip shown over a refused crafting result in each grid checked here.
     */
    private static final String CRAFTING = "Broken item can't be used for crafting";
    private ServerPlayer player;

    @BeforeEach
    void start() throws Exception {
        player = TestGame.fresh().serverPlayer;
    }

    /** A broken and an intact sword in two grid slots: no result and its reason, then the option lets it through. */
    private static void assertGridRule(AbstractContainerMenu menu, Slot a, Slot b, Slot result) {
        // Assumes the option starts off; the helper turns it on itself, so any later steps in the
        // same test see it on.
        a.set(broken(Items.DIAMOND_SWORD));
        b.set(stack(Items.DIAMOND_SWORD, 200));
        assertTrue(result.getItem().isEmpty());
        assertEquals(List.of(CRAFTING), tooltipsOver(menu, result));

        SyncedServerConfig.craftingCombiningWithBrokenItem = true;
        b.set(stack(Items.DIAMOND_SWORD, 100));
        // Replacing the second sword triggers a recompute and changes its damage to 100. The
        // repair is then 1561 - (0 + 1461 + 78) = 22: the broken sword adds no durability, the
        // other sword adds 1461, and the game's bonus adds 78.
        assertEquals(1561 - (1461 + 78), result.getItem().getDamageValue());
        assertEquals(List.of(), tooltipsOver(menu, result));
    }

    /** The screen rendered over the slot, then the tab drawn as the storage screen draws it: the tooltips. */
    private static List<String> tabTooltipsOver(AbstractContainerScreen<?> screen, Slot slot, Consumer<GuiGraphics> tab) {
        // The tab draws into the same graphics after the screen, so any tooltips it adds are read
        // together with the screen's.
        GuiGraphics graphics = hover(screen, slot);
        tab.accept(graphics);
        return tooltips(graphics);
    }

    @Test
    void ae2CraftingTerminal() {
        CraftingTermMenu menu = new CraftingTermMenu();
        Slot a = menu.getSlot(0);
        Slot result = menu.getSlot(9);
        // Two intact swords in slots 0 and 4 give a result first, so swapping in the broken sword
        // has a result to clear.
        a.set(stack(Items.DIAMOND_SWORD, 100));
        menu.getSlot(4).set(stack(Items.DIAMOND_SWORD, 100));
        a.set(broken(Items.DIAMOND_SWORD));
        assertTrue(result.getItem().isEmpty());
        // the broken item taken out again: the grid is the one AE2 crafted from before
        a.set(stack(Items.DIAMOND_SWORD, 100));
        assertFalse(result.getItem().isEmpty());
        assertGridRule(menu, a, menu.getSlot(4), result);
    }

    @Test
    void refinedStorageCraftingGrid() {
        // An empty anonymous subclass is enough to build the abstract menu; its matrix slots 2 and
        // 8 feed result slot 9.
        AbstractCraftingGridContainerMenu menu = new AbstractCraftingGridContainerMenu(player) { };
        assertGridRule(menu, menu.getCraftingMatrixSlots().get(2), menu.getCraftingMatrixSlots().get(8), menu.getSlot(9));
    }

    @Test
    void tomsCraftingTerminal() {
        CraftingTerminalMenu menu = new CraftingTerminalMenu(player, new CraftingTerminalBlockEntity());
        // Tom's menu puts the result at slot 0 and the grid after it.
        assertGridRule(menu, menu.getSlot(1), menu.getSlot(9), menu.getSlot(0));
    }

    @Test
    void sophisticatedCraftingUpgrade() {
        CraftingUpgradeContainer upgrade = new CraftingUpgradeContainer(player);
        AbstractContainerScreen<?> screen = open(new StorageContainerMenuBase(upgrade));
        CraftingUpgradeTab tab = new CraftingUpgradeTab(upgrade, screen);
        Slot result = upgrade.getSlots().get(9);
        upgrade.getSlots().get(0).set(broken(Items.DIAMOND_SWORD));
        upgrade.getSlots().get(1).set(stack(Items.DIAMOND_SWORD, 100));
        assertTrue(result.getItem().isEmpty());
        // The upgrade's tooltip comes from the tab's renderTooltip, not from the screen.
        assertEquals(List.of(CRAFTING), tabTooltipsOver(screen, result, g -> tab.renderTooltip(screen, g, 0, 0)));

        SyncedServerConfig.craftingCombiningWithBrokenItem = true;
        upgrade.getSlots().get(1).set(stack(Items.DIAMOND_SWORD, 100));
        // With the option on, only the presence of a result is checked here.
        assertFalse(result.getItem().isEmpty());
    }

    @Test
    void sophisticatedBackpackAnvilFollowsBothAnvilOptions() {
        AnvilUpgradeContainer upgrade = new AnvilUpgradeContainer(player);
        AbstractContainerScreen<?> screen = open(new StorageContainerMenuBase(upgrade));
        AnvilUpgradeTab tab = new AnvilUpgradeTab(upgrade, screen);
        List<Slot> slots = upgrade.getSlots();
        slots.get(0).set(stack(Items.DIAMOND_SWORD, 1000));
        slots.get(1).set(broken(Items.DIAMOND_SWORD));
        assertTrue(slots.get(2).getItem().isEmpty());
        // The anvil upgrade's refusal text is drawn by the tab's renderWidget.
        assertEquals(List.of("Broken item can't be used as material"), tabTooltipsOver(screen, slots.get(2), g -> tab.renderWidget(g, 0, 0, 0)));

        SyncedServerConfig.brokenItemAsMaterial = true;
        slots.get(1).set(broken(Items.DIAMOND_SWORD));
        assertFalse(slots.get(2).getItem().isEmpty());

        // With both options flipped, using a broken item as material is allowed, but mending a
        // broken sword with a new sword is refused.
        SyncedServerConfig.sameItemRepairOnAnvil = false;
        slots.get(0).set(broken(Items.DIAMOND_SWORD));
        slots.get(1).set(new ItemStack(Items.DIAMOND_SWORD));
        assertTrue(slots.get(2).getItem().isEmpty());
        assertEquals(List.of("Broken item can't be fixed or combined with the same item"),
                tabTooltipsOver(screen, slots.get(2), g -> tab.renderWidget(g, 0, 0, 0)));
    }

    @Test
    void epicFightGivesABrokenWeaponOrArmourPieceNoCapabilityOrBonus() {
        LivingEntityPatch<?> patch = LivingEntityPatch.of(player);
        for (ItemStack stack : List.of(new ItemStack(Items.DIAMOND_SWORD), new ItemStack(Items.IRON_HELMET))) {
            EquipmentSlot slot = stack.getItem().getEquipmentSlot();
            player.setItemSlot(slot, stack);
            VanillaEntityEventHooks.onEquipmentChanged(player, ItemStack.EMPTY, stack, slot);
            // An intact weapon or armour piece gets an attribute bonus once the equipment change
            // hook has run.
            assertFalse(patch.getAttributeBonus(slot).isEmpty());

            // The stack is damaged in place, so a copy taken beforehand serves as the old item
            // passed to the hook.
            ItemStack intact = stack.copy();
            stack.setDamageValue(stack.getMaxDamage());
            VanillaEntityEventHooks.onEquipmentChanged(player, intact, stack, slot);
            assertSame(CapabilityItem.EMPTY, patch.getCapability(slot));
            assertTrue(patch.getAttributeBonus(slot).isEmpty());
        }
    }
}
