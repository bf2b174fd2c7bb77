// Stand-in for Sophisticated Core's CraftingUpgradeTab (see README).
package net.p3pp3rf1y.sophisticatedcore.upgrades.crafting;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;

public class CraftingUpgradeTab extends UpgradeSettingsTab<CraftingUpgradeContainer> {
    public CraftingUpgradeTab(CraftingUpgradeContainer upgradeContainer, AbstractContainerScreen<?> screen) {
        super(upgradeContainer, screen);
    }

    /** The tab's own buttons have no tooltips in the stand-in. */
    public void renderTooltip(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
}
