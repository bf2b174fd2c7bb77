/*
 * Draws a red "broken item" hint on any container screen, but only when its menu is an AE2
 * crafting terminal, the cursor is on that terminal's output slot and the crafting grid holds a
 * broken item. The hook runs at the end of render, so the tooltip is drawn over the rest of the
 * screen. The slot and grid checks call the two methods that CraftingTermMenuMixin adds to the
 * terminal menu.
 */
package net.selvevik.BetterItemBreaking.mixin.compat.AE2;

import net.selvevik.BetterItemBreaking.Util.Accessor.IAECraftingTermMenuAccessor;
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
 * AE2 Crafting Terminal 屏幕的兼容 mixin——显示损坏物品提示。
 *
 * <p>当用户将鼠标停在合成 output 槽上且网格内有已损坏物品时，显示
 * "Broken item can't be used for crafting"。
 *
 * <p>{@code CraftingTermMenuMixin} 负责阻止合成本身；该 mixin 只给用户反馈。
 */
@Mixin(AbstractContainerScreen.class)
public abstract class CraftingTermScreenMixin {

    /**
     * 光标下的槽（来自 vanilla）。
     */
    @Shadow protected Slot hoveredSlot;

    /**
     * {@link AbstractContainerScreen} 中的字段 {@code menu}。
     */
    @Shadow @Final protected AbstractContainerMenu menu;

    /**
     * 在 render 末尾绘制 AE2 损坏物品提示。
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void bib$renderAEBrokenTooltip(GuiGraphics gg, int mouseX, int mouseY, float partialTicks, CallbackInfo ci) {
        // 服务器配置允许损坏物品参与合成时不做处理
        if (SyncedServerConfig.craftingCombiningWithBrokenItem) {
            // When the synced server setting lets broken items be used in crafting,
            // CraftingTermMenuMixin does not clear the output, so no hint is shown either.
            return;
        }

        // 仅处理 AE2 合成终端的 menu
        Class<?> aeClass = MenuUtil.getAEClass();
        // The mixin applies to every container screen, so this class check limits it to AE2
        // crafting terminal menus; a null class means there is nothing to match.
        if (aeClass == null || !aeClass.isInstance(this.menu)) {
            return;
        }

        // Binding to the accessor interface gives access to the output-slot and grid queries added
        // to the terminal menu.
        if (this.menu instanceof IAECraftingTermMenuAccessor accessor) {
            // 仅在悬停于合成输出槽时提示
            if (this.hoveredSlot != null && accessor.bib$isAE2CraftingResultSlot(this.hoveredSlot)) {
                // The grid is scanned only after the hover check passes, so the per-frame loop
                // over the matrix slots runs only while the cursor is on the output slot.
                if (!accessor.bib$hasBrokenItemInAE2Grid()) {
                    return;
                }

                // The tooltip is drawn at the mouse position with the client font, whatever the
                // output slot currently shows.
                gg.renderTooltip(
                        ((AbstractContainerScreen<?>) (Object) this).getMinecraft().font,
                        Component.literal("Broken item can't be used for crafting")
                                .withStyle(ChatFormatting.RED),
                        mouseX,
                        mouseY
                );
            }
        }
    }
}
