/*
 * Interface with two bib$ methods: a per-slot result test and a matrix-wide test.
 */
package net.selvevik.BetterItemBreaking.Util.Accessor;

import net.minecraft.world.inventory.Slot;

public interface IGridContainerMenuAccessor {
    boolean bib$isResultSlot(Slot slot);

    boolean bib$hasBrokenItemInMatrix();
}
