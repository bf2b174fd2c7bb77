// Stand-in for Sophisticated Backpacks' AnvilUpgradeTab (see README).
package net.p3pp3rf1y.sophisticatedbackpacks.upgrades.anvil;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;

public class AnvilUpgradeTab extends UpgradeSettingsTab<AnvilUpgradeContainer> {
    public AnvilUpgradeTab(AnvilUpgradeContainer upgradeContainer, AbstractContainerScreen<?> screen) {
        super(upgradeContainer, screen);
    }

    /** The stand-in draws no tab background. */
    public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }
}
