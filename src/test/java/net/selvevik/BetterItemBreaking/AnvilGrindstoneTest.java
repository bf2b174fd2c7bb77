/*
 * Drives real anvil and grindstone menus for a fresh server player, sets the synced server options
 * directly and reads back results, costs and refusal tooltips. Each test reads the options as
 * starting from their defaults. After an option changes, an input slot is set again so that the
 * menu recomputes its result.
 */
package net.selvevik.BetterItemBreaking;

import static net.selvevik.BetterItemBreaking.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The anvil without repair XP, the anvil's and the grindstone's rules for broken items. */
class AnvilGrindstoneTest {
    private ServerPlayer player;
    private AnvilMenu anvil;

    @BeforeEach
    void start() throws Exception {
        player = TestGame.fresh().serverPlayer;
        anvil = new AnvilMenu(player);
    }

    /**
     * Takes from result slot 2. An empty slot, or one the player cannot afford, gives EMPTY;
     * otherwise onTake charges the levels and uses up the inputs, and the stack returned is the
     * one that was in the slot.
     */
    private ItemStack take(AnvilMenu menu) {
        Slot result = menu.getSlot(2);
        if (result.getItem().isEmpty() || !result.mayPickup(player)) return ItemStack.EMPTY;
        ItemStack taken = result.getItem();
        result.onTake(player, taken);
        return taken;
    }

    @Test
    void repairWithMaterialCostsOnlyTheRename() {
        SyncedServerConfig.noRepairXpCost = true;
        anvil.getSlot(0).set(stack(Items.DIAMOND_SWORD, 1000));
        anvil.getSlot(1).set(new ItemStack(Items.DIAMOND, 1));
        // With noRepairXpCost on, mending with a material costs nothing, and the rename alone
        // raises the cost to 1.
        assertEquals(0, anvil.getCost());
        anvil.setItemName("Blade");
        assertEquals(1, anvil.getCost());
        player.experienceLevel = 3;
        ItemStack taken = take(anvil);
        // One diamond mends a quarter of 1561, rounded down to 390, so damage 1000 falls to 610;
        // the level 3 player pays 1 level and keeps 2.
        assertEquals(610, taken.getDamageValue());
        assertEquals("Blade", taken.getHoverName().getString());
        assertEquals(2, player.experienceLevel);

        player.experienceLevel = 0;
        anvil.getSlot(0).set(broken(Items.DIAMOND_SWORD));
        // A broken sword at damage 1561 needs five steps of 390 (four steps leave 1), so all five
        // diamonds are used up, and the level 0 player can still take the sword at cost 0.
        anvil.getSlot(1).set(new ItemStack(Items.DIAMOND, 5));
        assertEquals(0, take(anvil).getDamageValue());
        assertTrue(anvil.getSlot(1).getItem().isEmpty());
    }

    @Test
    void sameItemCombineNeedsExactlyTheEnchantmentCost() {
        SyncedServerConfig.noRepairXpCost = true;
        ItemStack left = stack(Items.DIAMOND_SWORD, 1000);
        left.enchant(Enchantments.SHARPNESS, 2);
        ItemStack right = new ItemStack(Items.DIAMOND_SWORD);
        right.enchant(Enchantments.SHARPNESS, 2);
        right.enchant(Enchantments.SMITE, 1);
        anvil.getSlot(0).set(left);
        anvil.getSlot(1).set(right);
        assertEquals(3, anvil.getCost());
        player.experienceLevel = 2;
        // Merging Sharpness II with Sharpness II gives III at a cost of 3: at level 2 the player
        // cannot pay it, at exactly level 3 the player can and ends at 0.
        assertFalse(anvil.getSlot(2).mayPickup(player));
        player.experienceLevel = 3;
        assertEquals(3, take(anvil).getEnchantmentLevel(Enchantments.SHARPNESS));
        assertEquals(0, player.experienceLevel);

        // two books are no repair: the game's own cost, halved for a book
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        book.enchant(Enchantments.SMITE, 1);
        anvil.getSlot(0).set(book);
        anvil.getSlot(1).set(book.copy());
        assertEquals(2, anvil.getCost());
    }

    @Test
    void optionOffKeepsTheGamesCosts() {
        anvil.getSlot(0).set(stack(Items.DIAMOND_SWORD, 1000));
        anvil.getSlot(1).set(new ItemStack(Items.DIAMOND, 2));
        // Without noRepairXpCost, two diamonds cost the game's 2 levels, which the fresh player
        // cannot pay; at level 5 the take leaves the player at 3.
        assertEquals(2, anvil.getCost());
        assertFalse(anvil.getSlot(2).mayPickup(player));
        player.experienceLevel = 5;
        take(anvil);
        assertEquals(3, player.experienceLevel);
    }

    @Test
    void brokenMaterialIsRefusedAndExplained() {
        anvil.getSlot(0).set(stack(Items.DIAMOND_SWORD, 1000));
        // A valid repair is placed first, so the broken sword has a computed result to clear, and
        // the cost must then read 0.
        anvil.getSlot(1).set(new ItemStack(Items.DIAMOND, 2));
        anvil.getSlot(1).set(broken(Items.DIAMOND_SWORD));
        assertTrue(anvil.getSlot(2).getItem().isEmpty());
        assertEquals(0, anvil.getCost());
        assertEquals(List.of("Broken item can't be used as material"), tooltipsOver(anvil, anvil.getSlot(2)));

        SyncedServerConfig.brokenItemAsMaterial = true;
        // Setting the slot again makes the menu recompute its result under the new option.
        anvil.getSlot(1).set(broken(Items.DIAMOND_SWORD));
        assertFalse(anvil.getSlot(2).getItem().isEmpty());
        assertEquals(List.of(), tooltipsOver(anvil, anvil.getSlot(2)));
    }

    @Test
    void brokenItemWithTheSameItemFollowsItsOption() {
        anvil.getSlot(0).set(broken(Items.DIAMOND_SWORD));
        anvil.getSlot(1).set(new ItemStack(Items.DIAMOND_SWORD));
        // By default sameItemRepairOnAnvil is on, so a broken sword may be mended with another
        // sword.
        assertFalse(anvil.getSlot(2).getItem().isEmpty());

        SyncedServerConfig.sameItemRepairOnAnvil = false;
        anvil.getSlot(1).set(new ItemStack(Items.DIAMOND_SWORD));
        assertTrue(anvil.getSlot(2).getItem().isEmpty());
        assertEquals(List.of("Broken item can't be fixed or combined with the same item"), tooltipsOver(anvil, anvil.getSlot(2)));
    }

    @Test
    void grindstoneRefusesABrokenItemBesideAnother() {
        GrindstoneMenu grindstone = new GrindstoneMenu();
        grindstone.getSlot(0).set(broken(Items.DIAMOND_SWORD));
        // A broken item alone still gives a result; only pairing it with another item is refused.
        assertFalse(grindstone.getSlot(2).getItem().isEmpty());
        grindstone.getSlot(1).set(stack(Items.DIAMOND_SWORD, 100));
        assertTrue(grindstone.getSlot(2).getItem().isEmpty());
        assertEquals(List.of("Broken item can't be combined here"), tooltipsOver(grindstone, grindstone.getSlot(2)));

        SyncedServerConfig.craftingCombiningWithBrokenItem = true;
        grindstone.getSlot(1).set(stack(Items.DIAMOND_SWORD, 100));
        // Grinding adds the remaining durabilities, 0 for the broken sword and 1561 - 100 = 1461
        // for the other, plus the game's bonus of 78, so the damage is 1561 - 1461 - 78 = 22.
        assertEquals(1561 - 1461 - 78, grindstone.getSlot(2).getItem().getDamageValue());
        assertEquals(List.of(), tooltipsOver(grindstone, grindstone.getSlot(2)));
    }
}
