// Stand-in for Minecraft's Enchantments (see README).
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;

public class Enchantments {
    public static final Holder<Enchantment> SHARPNESS = Holder.direct(new Enchantment("sharpness", 5, 1, "damage"));
    public static final Holder<Enchantment> SMITE = Holder.direct(new Enchantment("smite", 5, 2, "damage"));
    public static final Holder<Enchantment> UNBREAKING = Holder.direct(new Enchantment("unbreaking", 3, 2, null));
}
