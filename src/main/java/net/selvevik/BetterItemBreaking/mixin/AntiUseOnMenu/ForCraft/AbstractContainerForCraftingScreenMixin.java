/*
 * Shows a red tooltip saying broken items can't be used for crafting. It appears when the mouse is
 * over the empty result slot of a crafting table or the inventory's crafting grid, crafting with
 * broken items is turned off, and the grid holds a broken item. The hook runs at the end of render
 * and reads slot 0 of the menu. It uses isHovering with the mouse position instead of hoveredSlot.
 * It fetches the grid through MenuUtil.getCraftSlots and leaves the broken-item test to
 * BrokenUtil.hasBrokenItem.
 */
package net.selvevik.BetterItemBreaking.mixin.AntiUseOnMenu.ForCraft;

import net.selvevik.BetterItemBreaking.Util.BrokenUtil;
import net.selvevik.BetterItemBreaking.Util.MenuUtil;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 合成单独弹出
 * <p>合成格中有损坏物品且悬停于空的结果槽位时，显示红色的 tooltip
 * */
@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerForCraftingScreenMixin {

    @Shadow protected Slot hoveredSlot;
    @Shadow @Final protected AbstractContainerMenu menu;
    @Shadow protected int leftPos;
    @Shadow protected int topPos;

    /**
     * Shadows the screen's own check of whether a mouse position falls on a slot.
     */
    @Shadow protected abstract boolean isHovering(Slot slot, double mouseX, double mouseY);

    @Inject(method = "render", at = @At("TAIL"))
    private void bib$renderBrokenTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        if (SyncedServerConfig.craftingCombiningWithBrokenItem) return;
        // Other menus are skipped because slot 0 is only taken as the result slot for these two
        // menu types.
        if (!(menu instanceof CraftingMenu) && !(menu instanceof InventoryMenu)) return;

        // 槽位 0 为结果槽位
        Slot resultSlot = this.menu.getSlot(0);
        if (!isHovering(resultSlot, mouseX, mouseY)) return;
        // Extra guard so the tooltip only appears when slot 0 really belongs to a result
        // container.
        if (!(resultSlot.container instanceof ResultContainer)) return;
        if (!resultSlot.getItem().isEmpty()) return;

        CraftingContainer craftingContainer = MenuUtil.getCraftSlots(this.menu);
        // With no grid available there is nothing to check, so no tooltip is drawn.
        if (craftingContainer == null) return;
        if (!BrokenUtil.hasBrokenItem(craftingContainer)) return;

        guiGraphics.renderTooltip(
                ((AbstractContainerScreen<?>) (Object) this).getMinecraft().font,
                Component.literal("Broken item can't be used for crafting").withStyle(ChatFormatting.RED),
                mouseX,
                mouseY
        );
    }
}
