/*
 * Interface exposing three crafting parts of a menu through bib$ getters: the crafting grid
 * container, the result container and the result slot.
 */
package net.selvevik.BetterItemBreaking.Util.Accessor;

import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;

public interface ICraftingTerminalMenuAccessor {
    CraftingContainer bib$getCraftMatrix();

    ResultContainer bib$getCraftResult();

    Slot bib$getCraftingResultSlot();
}
