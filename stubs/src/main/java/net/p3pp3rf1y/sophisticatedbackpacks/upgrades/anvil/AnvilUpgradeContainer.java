// Stand-in for Sophisticated Backpacks' AnvilUpgradeContainer (see README): an anvil menu's slots 0, 1 and result 2.
package net.p3pp3rf1y.sophisticatedbackpacks.upgrades.anvil;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;

public class AnvilUpgradeContainer extends UpgradeContainerBase<Object, AnvilUpgradeContainer> {
    public AnvilUpgradeContainer(Player player) {
        slots.addAll(new PersistableAnvilMenu(player).slots);
    }

    public static class PersistableAnvilMenu extends AnvilMenu {
        public PersistableAnvilMenu(Player player) {
            super(player);
        }

        /** The upgrade keeps its items in the menu here; the anvil computes its result. */
        @Override
        public void slotsChanged(Container container) {
            super.slotsChanged(container);
        }
    }
}
