/*
 * Computes two parts of an anvil experience cost: an enchantment part for merging the right
 * stack's enchantments into the left, and a rename part that is 0 or 1.
 */
package net.selvevik.BetterItemBreaking.Util;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class AnvilCostUtil {
    /// enchantment part of the xp cost for combining right into left on an anvil
    public static int calculateEnchantmentCost(ItemStack left, ItemStack right) {
        ItemEnchantments leftEnchants = EnchantmentHelper.getEnchantmentsForCrafting(left);
        ItemEnchantments rightEnchants = EnchantmentHelper.getEnchantmentsForCrafting(right);
        // Only the right stack's enchantments are charged; left-only ones add nothing.
        if (rightEnchants.isEmpty()) return 0;
        int cost = 0;
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : rightEnchants.entrySet()) {
            Holder<Enchantment> enchHolder = entry.getKey();
            Enchantment ench = enchHolder.value();
            int rightLevel = entry.getIntValue();
            int leftLevel = leftEnchants.getLevel(enchHolder);
            int newLevel;
            // Equal levels step up by one, otherwise the higher level wins, then the result is
            // capped at max: left Sharpness 2 with right Sharpness 2 gives level 3, charged as
            // anvil cost times 3.
            if (leftLevel == rightLevel) newLevel = rightLevel + 1;
            else newLevel = Math.max(rightLevel, leftLevel);
            if (newLevel > ench.getMaxLevel()) newLevel = ench.getMaxLevel();
            // Charged only if every left enchantment is this one or compatible with it; an empty
            // left set always passes.
            if (leftEnchants.keySet().stream().allMatch(other -> other.equals(enchHolder) || Enchantment.areCompatible(other, enchHolder))) {
                cost += ench.getAnvilCost() * newLevel;
            }
        }
        return cost;
    }

    public static int calculateRenameCost(ItemStack left, @Nullable String itemName) {
        // A null or blank name costs 1 only when a custom name exists to remove; otherwise any
        // difference from the hover name costs 1.
        if (itemName == null || itemName.isBlank()) {
            if (left.has(DataComponents.CUSTOM_NAME)) return 1;
        }
        else if (!itemName.equals(left.getHoverName().getString())) return 1;
        return 0;
    }
}
