// Stand-in for Sophisticated Core's StorageContainerMenuBase (see README): a backpack's menu holding its upgrades' slots.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import net.minecraft.world.inventory.AbstractContainerMenu;

public class StorageContainerMenuBase extends AbstractContainerMenu {
    public StorageContainerMenuBase(UpgradeContainerBase<?, ?> upgradeContainer) {
        upgradeContainer.getSlots().forEach(this::addSlot);
    }
}
