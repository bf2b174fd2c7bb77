/*
 * Finds the crafting grid of a container menu and lazily resolves optional menu classes by name.
 * Each class getter runs Class.forName at most once, caches the result behind a checked flag, and
 * returns null when the class is absent. getCraftSlots reads the grid from vanilla crafting and
 * inventory menus through accessor casts, otherwise it takes the first slot backed by a
 * CraftingContainer.
 */
package net.selvevik.BetterItemBreaking.Util;

import appeng.menu.me.crafting.CraftAmountMenu;

import net.selvevik.BetterItemBreaking.mixin.AntiUseOnMenu.accessor.CraftingMenuAccessor;
import net.selvevik.BetterItemBreaking.mixin.AntiUseOnMenu.accessor.InventoryMenuAccessor;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;

import org.jetbrains.annotations.Nullable;

public class MenuUtil {
    /**
     * Set before the lookup, so a class that is not found is not searched for again and tomsClass
     * stays null.
     */
    private static boolean checkedToms = false;
    @Nullable
    private static Class<?> tomsClass = null;

    @Nullable
    public static Class<?> getTomsClass() {
        if (!checkedToms) {
            checkedToms = true;
            try {
                tomsClass = Class.forName("com.tom.storagemod.menu.CraftingTerminalMenu");
            } catch (ClassNotFoundException ignored) {
            }
        }
        return tomsClass;
    }

    private static boolean checkedRS = false;
    @Nullable
    private static Class<?> RSClass = null;

    @Nullable
    public static Class<?> getRSClass() {
        if (!checkedRS) {
            checkedRS = true;
            try {
                RSClass = Class.forName("com.refinedmods.refinedstorage.common.grid.AbstractCraftingGridContainerMenu");
            } catch (ClassNotFoundException ignored) {
            }
        }
        return RSClass;
    }

    private static boolean checkedAE = false;
    @Nullable
    private static Class<?> AEClass = null;

    @Nullable
    public static Class<?> getAEClass() {
        if (!checkedAE) {
            checkedAE = true;
            try {
                AEClass = Class.forName("appeng.menu.me.items.CraftingTermMenu");
            } catch (ClassNotFoundException ignored) {
            }
        }
        return AEClass;
    }

    @Nullable
    public static CraftingContainer getCraftSlots(AbstractContainerMenu menu) {
        if (menu instanceof CraftingMenu craftingMenu) {
            // Reads the grid through the accessor interface the menu is cast to.
            return ((CraftingMenuAccessor)craftingMenu).bib$getCraftSlots();
        }
        else if (menu instanceof InventoryMenu inventoryMenu) {
            return ((InventoryMenuAccessor)inventoryMenu) .bib$getCraftSlots();
        }
        else if (menu instanceof CraftAmountMenu) {

        }
        // Fallback for other menus: the first slot whose container is a CraftingContainer wins; if
        // there is none, the method returns null.
        for (Slot slot : menu.slots) {
            if (slot.container instanceof CraftingContainer crafting) {
                return crafting;
            }
        }
        return null;
    }


}
