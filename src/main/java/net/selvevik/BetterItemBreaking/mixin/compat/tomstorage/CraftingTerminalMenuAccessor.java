/*
 * Exposes the storage mod's crafting terminal grid, result container and result slot through
 * ICraftingTerminalMenuAccessor, so other code can reach these private fields by casting the menu.
 * @Pseudo lets the mixin be skipped when the menu class is absent.
 */
package net.selvevik.BetterItemBreaking.mixin.compat.tomstorage;

import net.selvevik.BetterItemBreaking.Util.Accessor.ICraftingTerminalMenuAccessor;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.gen.Accessor;

@Pseudo
@Mixin(targets = "com.tom.storagemod.menu.CraftingTerminalMenu", remap = false)
public interface CraftingTerminalMenuAccessor extends ICraftingTerminalMenuAccessor {
    @Override
    @Accessor("craftMatrix")
    CraftingContainer bib$getCraftMatrix();

    @Override
    @Accessor("craftResult")
    ResultContainer bib$getCraftResult();

    /**
     * Returns the slot object itself, which the screen mixin compares by identity with the hovered
     * slot.
     */
    @Override
    @Accessor("craftingResultSlot")
    Slot bib$getCraftingResultSlot();
}
