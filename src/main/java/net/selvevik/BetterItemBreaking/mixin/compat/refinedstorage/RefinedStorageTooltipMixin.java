/*
 * Shows a red "broken item" hint on Refined Storage crafting grid screens when the cursor is on an
 * empty result slot and the crafting matrix holds a broken item. It runs at the end of render for
 * every container screen. It passes through the server setting, a class check and the accessor
 * interface before calling the two queries that AbstractCraftingGridContainerMenuMixin adds to the
 * grid menu.
 */
package net.selvevik.BetterItemBreaking.mixin.compat.refinedstorage;

import net.selvevik.BetterItemBreaking.Util.Accessor.IGridContainerMenuAccessor;
import net.selvevik.BetterItemBreaking.Util.MenuUtil;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Refined Storage 合成网格的损坏物品提示（tooltip）。
 *
 * <p>设计与 AE2 的 {@code CraftingTermScreenMixin} 对应。
 */
@Mixin(AbstractContainerScreen.class)
public abstract class RefinedStorageTooltipMixin {

    /**
     * 当前光标下的槽（来自 vanilla）。
     */
    @Shadow protected Slot hoveredSlot;

    /**
     * {@link AbstractContainerScreen} 中的字段 {@code menu}。
     */
    @Shadow @Final protected AbstractContainerMenu menu;

    /**
     * 在 render 末尾绘制 RS 损坏物品提示。
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void bib$renderBrokenRSTooltip(GuiGraphics gg, int mouseX, int mouseY, float partialTicks, CallbackInfo ci) {
        // 服务器配置允许损坏物品参与合成时不做处理
        if (SyncedServerConfig.craftingCombiningWithBrokenItem) {
            // When the synced server setting allows broken items in crafting, RecipeMatrixMixin
            // keeps the result, so no hint is shown.
            return;
        }
        
        // 仅处理 RS 合成网格的 menu
        Class<?> rsClass = MenuUtil.getRSClass();
        // Limits this hook, which runs for every container screen, to RS crafting grid menus; a
        // null class means there is nothing to match.
        if (rsClass == null || !rsClass.isInstance(this.menu)) {
            return;
        }

        // Without the accessor mixin on the menu there is no way to query the slots, so the hint
        // is skipped.
        if (!(this.menu instanceof IGridContainerMenuAccessor)) return;
        IGridContainerMenuAccessor rs = (IGridContainerMenuAccessor) this.menu;

        // 只在悬停于合成 result 槽时提示
        if (this.hoveredSlot == null || !rs.bib$isResultSlot(this.hoveredSlot)) return;
        // A filled result slot means a recipe result is being offered, so the hint would not
        // apply; it only explains an empty result.
        if (!this.hoveredSlot.getItem().isEmpty()) return; // 结果槽有物品时不提示

        // The matrix is scanned last, so it only happens while the cursor is on an empty result
        // slot.
        if (!rs.bib$hasBrokenItemInMatrix()) return;

        // The tooltip is drawn at the mouse position, after the rest of the screen.
        gg.renderTooltip(
                ((AbstractContainerScreen<?>) (Object) this).getMinecraft().font,
                Component.literal("Broken item can't be used for crafting")
                        .withStyle(ChatFormatting.RED),
                mouseX,
                mouseY
        );
    }
}
