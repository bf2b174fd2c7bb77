/*
 * Draws a red tooltip over the crafting upgrade's empty result slot when the grid holds a broken
 * item, so the player sees why the server-side block in CraftingUpgradeContainerMixin produced
 * nothing. It runs after the tab's own renderTooltip, reaches the tab's upgrade container and
 * parent screen through the accessor interfaces, and compares the screen's hovered slot with the
 * container's result slot before checking the grid.
 */
package net.selvevik.BetterItemBreaking.mixin.compat.sophisticatedcore;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "net.p3pp3rf1y.sophisticatedcore.upgrades.crafting.CraftingUpgradeTab", remap = false)
public abstract class CraftingUpgradeTabMixin {

    @Inject(
            method = "renderTooltip",
            at = @At("TAIL")
    )
    private void bib$renderBrokenTooltip(Screen screen, GuiGraphics graphics, int mouseX, int mouseY, CallbackInfo ci) {
        // Same config switch as the server-side check, so the message is hidden whenever crafting
        // with broken items is allowed.
        if (net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig.craftingCombiningWithBrokenItem) return;
        net.p3pp3rf1y.sophisticatedcore.upgrades.crafting.CraftingUpgradeContainer container =
                (net.p3pp3rf1y.sophisticatedcore.upgrades.crafting.CraftingUpgradeContainer)
                        ((net.selvevik.BetterItemBreaking.mixin.compat.sophisticatedcore.accessor.UpgradeSettingsTabAccessor)this)
                                .bib$getUpgradeContainer();

        net.minecraft.client.gui.screens.inventory.AbstractContainerScreen<?> containerScreen =
                ((net.selvevik.BetterItemBreaking.mixin.compat.sophisticatedcore.accessor.SettingsTabBaseAccessor)this)
                        .bib$getScreen();

        // The result slot is looked up at index 9 of the container's slots; if that position holds
        // anything other than a ResultSlot the method returns without drawing.
        Slot resultSlot = container.getSlots().get(9);
        if (!(resultSlot instanceof net.minecraft.world.inventory.ResultSlot)) return;

        net.minecraft.world.inventory.Slot hoveredSlot =
                ((net.selvevik.BetterItemBreaking.mixin.compat.sophisticatedcore.accessor.AbstractContainerScreenAccessor)containerScreen)
                        .bib$getHoveredSlot();

        // Identity comparison, so the tooltip appears only while the cursor is on this exact slot
        // object; a null hovered slot also fails here.
        if (hoveredSlot != resultSlot) return;
        // A filled result means the craft was allowed, so there is nothing to explain.
        if (!resultSlot.getItem().isEmpty()) return;

        net.minecraft.world.Container craftContainer = container.getCraftMatrix();
        // The pattern both checks the craft matrix type and casts it; a matrix of any other
        // Container type draws nothing.
        if (craftContainer instanceof net.minecraft.world.inventory.CraftingContainer craftMatrix) {
            if (!net.selvevik.BetterItemBreaking.Util.BrokenUtil.hasBrokenItem(craftMatrix)) return;
            graphics.renderTooltip(net.minecraft.client.Minecraft.getInstance().font,
                    net.minecraft.network.chat.Component.literal("Broken item can't be used for crafting").withStyle(net.minecraft.ChatFormatting.RED),
                    mouseX, mouseY);
        }
    }
}
