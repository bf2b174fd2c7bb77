// Stand-in for Sophisticated Core's SettingsTabBase (see README): a tab beside a storage screen.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public abstract class SettingsTabBase<T extends AbstractContainerScreen<?>> {
    protected final T screen;

    protected SettingsTabBase(T screen) {
        this.screen = screen;
    }
}
