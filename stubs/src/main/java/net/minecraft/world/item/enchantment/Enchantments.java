// Stand-in for Minecraft's Enchantments (see README).
package net.minecraft.world.item.enchantment;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.Holder;

public class Enchantments {
    /** The tag exclusive_set/damage. */
    private static final Set<Holder<Enchantment>> DAMAGE = new HashSet<>();
    /**
     * Holders are built directly here; Minecraft's Enchantments holds ResourceKeys resolved
     * through the enchantment registry.
     */
    public static final Holder<Enchantment> SHARPNESS = Holder.direct(new Enchantment("sharpness", 5, 1, DAMAGE));
    public static final Holder<Enchantment> SMITE = Holder.direct(new Enchantment("smite", 5, 2, DAMAGE));
    public static final Holder<Enchantment> UNBREAKING = Holder.direct(new Enchantment("unbreaking", 3, 2, Set.of()));

    static {
        DAMAGE.add(SHARPNESS);
        DAMAGE.add(SMITE);
    }
}
