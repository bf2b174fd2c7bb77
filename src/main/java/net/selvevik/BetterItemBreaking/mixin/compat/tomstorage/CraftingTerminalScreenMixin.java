/*
 * Draws a red tooltip over an empty crafting terminal result slot when its grid holds a broken
 * item, explaining why nothing can be crafted. It hooks the end of every container screen's
 * render, so it first confirms the open menu is the terminal class from MenuUtil. It then reads
 * the result slot and grid through the accessor that CraftingTerminalMenuAccessor adds. Drawing
 * after render keeps the tooltip above the rest of the screen.
 */
package net.selvevik.BetterItemBreaking.mixin.compat.tomstorage;

import net.selvevik.BetterItemBreaking.Util.Accessor.ICraftingTerminalMenuAccessor;
import net.selvevik.BetterItemBreaking.Util.BrokenUtil;
import net.selvevik.BetterItemBreaking.Util.MenuUtil;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerScreen.class)
public abstract class CraftingTerminalScreenMixin {
    @Shadow
    protected Slot hoveredSlot;
    @Shadow @Final
    protected AbstractContainerMenu menu;

    @Inject(method = "render", at = @At("TAIL"))
    private void bib$renderTomsBrokenTooltip(GuiGraphics graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        if (SyncedServerConfig.craftingCombiningWithBrokenItem) return;

        // Every container screen runs this, so the menu's runtime class is checked before the
        // accessor cast; a null class skips the tooltip.
        Class<?> cls = MenuUtil.getTomsClass();
        if (cls == null || !cls.isInstance(this.menu)) return;

        if (this.menu instanceof ICraftingTerminalMenuAccessor accessor) {
            Slot resultSlot = accessor.bib$getCraftingResultSlot();
            if (resultSlot == null) return;

            // Slots are compared by identity, so the tooltip shows only while the pointer is over
            // that exact result slot.
            if (this.hoveredSlot != resultSlot) return;
            // A filled result slot already shows its item, so the message is drawn only when the
            // output is empty, as CraftingTerminalMenuMixin leaves it.
            if (!resultSlot.getItem().isEmpty()) return;

            CraftingContainer craftMatrix = accessor.bib$getCraftMatrix();
            if (!BrokenUtil.hasBrokenItem(craftMatrix)) return;

            // The cast through Object is needed because the mixin class does not extend
            // AbstractContainerScreen, though at runtime this is the screen.
            graphics.renderTooltip(
                    ((AbstractContainerScreen<?>)(Object)this).getMinecraft().font,
                    Component.literal("Broken item can't be used for crafting")
                            .withStyle(ChatFormatting.RED),
                    mouseX,
                    mouseY
            );
        }
    }
}
