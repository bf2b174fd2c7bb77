/*
 * Treats a stack as broken when it is non-empty, damageable and its damage has reached max damage,
 * and checks whether any slot of a container holds such a stack.
 */
package net.selvevik.BetterItemBreaking.Util;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class BrokenUtil {
    public static boolean isBroken(ItemStack stack) {
        if (stack.isEmpty()) return false;
        if (!stack.isDamageableItem()) return false;
        // With max damage 250, a damage of 250 is broken and 249 is not.
        return stack.getDamageValue() >= stack.getMaxDamage();
    }

    public static boolean hasBrokenItem(Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            if (isBroken(container.getItem(i))) return true;
        }
        return false;
    }
}
