// Stand-in for Minecraft's RepairItemRecipe (see README): the one recipe of the stand-in's crafting grids and grindstone.
package net.minecraft.world.item.crafting;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class RepairItemRecipe {
    /** Exactly two stacks in the grid, combined. */
    public static ItemStack assemble(Container grid) {
        ItemStack first = ItemStack.EMPTY;
        ItemStack second = ItemStack.EMPTY;
        for (int i = 0; i < grid.getContainerSize(); i++) {
            ItemStack stack = grid.getItem(i);
            if (stack.isEmpty()) continue;
            if (!second.isEmpty()) return ItemStack.EMPTY;
            if (first.isEmpty()) first = stack;
            else second = stack;
        }
        return combine(first, second);
    }

    /** Two damageable stacks of one item make one whose durability is both of theirs plus 5% of the maximum. */
    public static ItemStack combine(ItemStack first, ItemStack second) {
        if (!first.isDamageableItem() || !ItemStack.isSameItem(first, second) || first.getCount() != 1 || second.getCount() != 1) {
            return ItemStack.EMPTY;
        }
        int max = first.getMaxDamage();
        int durability = (max - first.getDamageValue()) + (max - second.getDamageValue()) + max * 5 / 100;
        ItemStack result = new ItemStack(first.getItem());
        result.setDamageValue(max - durability);
        return result;
    }
}
