/*
 * Explains to the player why the backpack anvil upgrade shows an empty output, mirroring the two
 * conditions AnvilUpgradeContainerMixin uses to clear it. After renderWidget finishes it resolves
 * the tab's anvil container and parent screen through the accessors, and only when the hovered
 * slot is the empty output slot does it choose one of two red messages. The material case is
 * tested first, so when both conditions hold only the material message appears, in the same order
 * as the menu-side check.
 */
package net.selvevik.BetterItemBreaking.mixin.compat.sophisticatedcore.sophisticatedbackpacks;

import net.selvevik.BetterItemBreaking.Util.BrokenUtil;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "net.p3pp3rf1y.sophisticatedbackpacks.upgrades.anvil.AnvilUpgradeTab", remap = false)
public abstract class AnvilUpgradeTabMixin {

    @Inject(
            method = "renderWidget",
            at = @At("TAIL")
    )
    private void bib$renderBrokenTooltip(GuiGraphics graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        net.p3pp3rf1y.sophisticatedbackpacks.upgrades.anvil.AnvilUpgradeContainer container =
                (net.p3pp3rf1y.sophisticatedbackpacks.upgrades.anvil.AnvilUpgradeContainer)
                        ((net.selvevik.BetterItemBreaking.mixin.compat.sophisticatedcore.accessor.UpgradeSettingsTabAccessor)this)
                                .bib$getUpgradeContainer();

        net.minecraft.client.gui.screens.inventory.AbstractContainerScreen<?> screen =
                ((net.selvevik.BetterItemBreaking.mixin.compat.sophisticatedcore.accessor.SettingsTabBaseAccessor)this)
                        .bib$getScreen();

        // Slot 2 is the output and slots 0 and 1 the inputs, the same indices the menu-side check
        // uses.
        Slot resultSlot = container.getSlots().get(2);
        net.minecraft.world.inventory.Slot hoveredSlot =
                ((net.selvevik.BetterItemBreaking.mixin.compat.sophisticatedcore.accessor.AbstractContainerScreenAccessor)screen)
                        .bib$getHoveredSlot();

        // Compared by identity, so the tooltip is drawn only while the cursor rests on the output
        // slot itself.
        if (hoveredSlot != resultSlot) return;
        // An item in the output means the anvil accepted the inputs, so no explanation is shown.
        if (!resultSlot.getItem().isEmpty()) return;

        ItemStack left = container.getSlots().get(0).getItem();
        ItemStack right = container.getSlots().get(1).getItem();

        if (!SyncedServerConfig.brokenItemAsMaterial && BrokenUtil.isBroken(right)) {
            graphics.renderTooltip(net.minecraft.client.Minecraft.getInstance().font,
                    net.minecraft.network.chat.Component.literal("Broken item can't be used as material").withStyle(net.minecraft.ChatFormatting.RED),
                    mouseX, mouseY);
        } else if (!SyncedServerConfig.sameItemRepairOnAnvil
                && BrokenUtil.isBroken(left)
                && !right.isEmpty()
                && ItemStack.isSameItem(left, right)) {
            graphics.renderTooltip(net.minecraft.client.Minecraft.getInstance().font,
                    net.minecraft.network.chat.Component.literal("Broken item can't be fixed or combined with the same item").withStyle(net.minecraft.ChatFormatting.RED),
                    mouseX, mouseY);
        }
    }
}
