// Stand-in for Minecraft's Enchantment (see README): its highest level, its anvil cost, and the set whose members exclude each other.
package net.minecraft.world.item.enchantment;

import javax.annotation.Nullable;

public record Enchantment(String name, int maxLevel, int anvilCost, @Nullable String exclusiveSet) {
    public int getMaxLevel() {
        return maxLevel;
    }

    public int getAnvilCost() {
        return anvilCost;
    }
}
