/*
 * Interface with two bib$ methods: a per-slot test and a grid-wide test.
 */
package net.selvevik.BetterItemBreaking.Util.Accessor;

import net.minecraft.world.inventory.Slot;

public interface IAECraftingTermMenuAccessor {
    boolean bib$isAE2CraftingResultSlot(Slot slot);

    boolean bib$hasBrokenItemInAE2Grid();
}
