// Stand-in for Minecraft's Enchantment (see README): its highest level, its anvil cost, and the set of enchantments it excludes.
package net.minecraft.world.item.enchantment;

import java.util.Set;
import net.minecraft.core.Holder;

public record Enchantment(String name, int maxLevel, int anvilCost, Set<Holder<Enchantment>> exclusiveSet) {
    public int getMaxLevel() {
        return maxLevel;
    }

    public int getAnvilCost() {
        return anvilCost;
    }

    /** An enchantment is not compatible with itself, nor with one that either excludes. */
    public static boolean areCompatible(Holder<Enchantment> first, Holder<Enchantment> second) {
        return !first.equals(second) && !first.value().exclusiveSet.contains(second) && !second.value().exclusiveSet.contains(first);
    }
}
