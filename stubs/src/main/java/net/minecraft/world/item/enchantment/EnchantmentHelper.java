// Stand-in for Minecraft's EnchantmentHelper (see README).
package net.minecraft.world.item.enchantment;

import java.util.Collection;
import java.util.Objects;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) {
        return stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
    }

    /** Two enchantments of one exclusive set do not go on one item. */
    public static boolean isEnchantmentCompatible(Collection<Holder<Enchantment>> present, Holder<Enchantment> enchantment) {
        for (Holder<Enchantment> other : present) {
            if (!other.equals(enchantment) && other.value().exclusiveSet() != null
                    && Objects.equals(other.value().exclusiveSet(), enchantment.value().exclusiveSet())) {
                return false;
            }
        }
        return true;
    }
}
