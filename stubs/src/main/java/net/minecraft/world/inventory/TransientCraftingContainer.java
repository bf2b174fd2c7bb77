// Stand-in for Minecraft's TransientCraftingContainer (see README): a crafting grid that tells its menu when it changes.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.world.SimpleContainer;

public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
    @Nullable
    private final AbstractContainerMenu menu;

    public TransientCraftingContainer(@Nullable AbstractContainerMenu menu, int width, int height) {
        super(width * height);
        this.menu = menu;
    }

    @Override
    public void setChanged() {
        if (menu != null) menu.slotsChanged(this);
    }
}
