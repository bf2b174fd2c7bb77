// Stand-in for AE2's CraftAmountMenu (see README): only named by MenuUtil.
package appeng.menu.me.crafting;

import net.minecraft.world.inventory.AbstractContainerMenu;

public class CraftAmountMenu extends AbstractContainerMenu {
}
