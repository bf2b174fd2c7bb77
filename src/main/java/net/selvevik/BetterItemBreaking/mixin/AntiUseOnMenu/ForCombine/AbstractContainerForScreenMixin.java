/*
 * Draws a red tooltip over an empty result slot in anvil and grindstone screens when the
 * server-synced settings block the combination the player has set up. The hook runs at the end of
 * the screen's render, after the rest of the frame has been drawn. It starts from the hovered
 * slot, reads the menu's input slots through accessor interfaces, and picks a message from
 * SyncedServerConfig flags and BrokenUtil checks. The grindstone condition matches the one
 * GrindstoneMenuMixin uses to clear the result, so the tooltip explains why that slot is empty.
 */
package net.selvevik.BetterItemBreaking.mixin.AntiUseOnMenu.ForCombine;

import net.selvevik.BetterItemBreaking.Util.BrokenUtil;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.selvevik.BetterItemBreaking.mixin.AntiUseOnMenu.accessor.GrindstoneMenuAccessor;
import net.selvevik.BetterItemBreaking.mixin.AntiUseOnMenu.accessor.ItemCombinerMenuAccessor;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 铁砧和磨石被禁止使用损坏物品时的 tooltip
 * <p>在禁用特性时，当鼠标悬停于空的结果槽位时，显示红色的 tooltip
 * @see GrindstoneMenuMixin
 * */
@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerForScreenMixin {

    /**
     * Null when the mouse is over no slot, which is the first thing the hook checks.
     */
    @Shadow protected Slot hoveredSlot;
    @Shadow @Final protected AbstractContainerMenu menu;

    /**
     * Injecting at TAIL draws the tooltip after the rest of the screen, so it appears on top.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void bib$renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        if (hoveredSlot == null) return;
        // 必须是result槽位
        if (!(hoveredSlot.container instanceof ResultContainer)){return;}

        ItemStack result = hoveredSlot.getItem();
        // A non-empty result means the combination was allowed, so there is nothing to explain.
        if (!result.isEmpty()) return;

        Component tooltipMessage = null;
        // anvil
        if (menu instanceof AnvilMenu) {
            // Slot 0 of the anvil inputs is the item being worked on and slot 1 is the material.
            ItemCombinerMenuAccessor accessor = (ItemCombinerMenuAccessor) this.menu;
            ItemStack input = accessor.bib$getInputSlots().getItem(0);
            ItemStack ingredient = accessor.bib$getInputSlots().getItem(1);

            // The material check comes first, so when both rules match only this message is shown.
            // For example, with both flags off, a broken left sword and an unbroken right sword
            // get the second message, but a broken right sword gets this one.
            if (!SyncedServerConfig.brokenItemAsMaterial && BrokenUtil.isBroken(ingredient)) {
                tooltipMessage = Component.literal("Broken item can't be used as material").withStyle(ChatFormatting.RED);
            } else if (!SyncedServerConfig.sameItemRepairOnAnvil
                    && BrokenUtil.isBroken(input)
                    && !ingredient.isEmpty()
                    && ItemStack.isSameItem(input, ingredient)) {
                tooltipMessage = Component.literal("Broken item can't be fixed or combined with the same item").withStyle(ChatFormatting.RED);
            }
        }

        // grindstone
        if (menu instanceof GrindstoneMenu){
            // Both repair slots are read because the block only applies when both are filled.
            GrindstoneMenuAccessor accessor = (GrindstoneMenuAccessor) this.menu;
            ItemStack slot0 = accessor.bib$getRepairSlots().getItem(0);
            ItemStack slot1 = accessor.bib$getRepairSlots().getItem(1);

            // This is the same flag, filled-slot and broken check that GrindstoneMenuMixin uses to
            // withhold the result.
            if (!SyncedServerConfig.craftingCombiningWithBrokenItem) {
                if (!slot0.isEmpty() && !slot1.isEmpty()){
                    if (BrokenUtil.isBroken(slot0) || BrokenUtil.isBroken(slot1)) {
                        tooltipMessage = Component.literal("Broken item can't be combined here").withStyle(ChatFormatting.RED);
                    }
                }
            }
        }

        // Stays null when no rule matched, such as an anvil result that is empty for an ordinary
        // reason, so nothing is drawn.
        if (tooltipMessage != null) {
            guiGraphics.renderTooltip(
                    ((AbstractContainerScreen<?>) (Object) this).getMinecraft().font,
                    tooltipMessage,
                    mouseX,
                    mouseY
            );
        }

    }

}
