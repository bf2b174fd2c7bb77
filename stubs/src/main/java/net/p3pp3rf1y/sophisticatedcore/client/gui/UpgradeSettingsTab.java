// Stand-in for Sophisticated Core's UpgradeSettingsTab (see README): the tab of one upgrade.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;

public abstract class UpgradeSettingsTab<C extends UpgradeContainerBase<?, ?>> extends SettingsTabBase<AbstractContainerScreen<?>> {
    protected final C upgradeContainer;

    protected UpgradeSettingsTab(C upgradeContainer, AbstractContainerScreen<?> screen) {
        super(screen);
        this.upgradeContainer = upgradeContainer;
    }
}
