// Stand-in for Refined Storage's RecipeMatrixContainer (see README): the crafting grid, which tells its owner when it changes.
package com.refinedmods.refinedstorage.common.support;

import net.minecraft.world.inventory.TransientCraftingContainer;

public class RecipeMatrixContainer extends TransientCraftingContainer {
    private final Runnable listener;

    public RecipeMatrixContainer(Runnable listener, int width, int height) {
        super(null, width, height);
        this.listener = listener;
    }

    @Override
    public void setChanged() {
        listener.run();
    }
}
