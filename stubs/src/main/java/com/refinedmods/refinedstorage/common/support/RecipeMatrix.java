// Stand-in for Refined Storage's RecipeMatrix (see README): a grid and its result, filled by the repair recipe.
package com.refinedmods.refinedstorage.common.support;

import java.util.function.Supplier;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.crafting.RepairItemRecipe;
import net.minecraft.world.level.Level;

public class RecipeMatrix {
    private RecipeMatrixContainer matrix;
    private ResultContainer craftingResult = new ResultContainer();

    public RecipeMatrix(Supplier<Level> level) {
        matrix = new RecipeMatrixContainer(() -> updateResult(level.get()), 3, 3);
    }

    public RecipeMatrixContainer getMatrix() {
        return matrix;
    }

    public ResultContainer getResult() {
        return craftingResult;
    }

    /**
     * The level is ignored; Refined Storage uses it to look up the recipe.
     */
    public void updateResult(Level level) {
        craftingResult.setItem(0, RepairItemRecipe.assemble(matrix));
    }
}
