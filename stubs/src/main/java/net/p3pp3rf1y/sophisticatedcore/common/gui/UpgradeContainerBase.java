// Stand-in for Sophisticated Core's UpgradeContainerBase (see README): the slots an upgrade adds to the storage's menu.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.inventory.Slot;

public abstract class UpgradeContainerBase<W, C extends UpgradeContainerBase<W, C>> {
    protected final List<Slot> slots = new ArrayList<>();

    public List<Slot> getSlots() {
        return slots;
    }
}
