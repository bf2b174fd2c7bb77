/*
 * Exposes the screen's leftPos, topPos and hoveredSlot fields to the compat mixins, which read
 * hoveredSlot to tell whether the cursor is over an upgrade's result slot.
 */
package net.selvevik.BetterItemBreaking.mixin.compat.sophisticatedcore.accessor;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {

    @Accessor("leftPos")
    int bib$getLeftPos();

    @Accessor("topPos")
    int bib$getTopPos();

    @Accessor("hoveredSlot")
    net.minecraft.world.inventory.Slot bib$getHoveredSlot();
}
