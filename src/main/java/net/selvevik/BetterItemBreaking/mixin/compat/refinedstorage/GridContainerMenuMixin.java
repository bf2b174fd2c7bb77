/*
 * Runs after Refined Storage's recipe matrix recomputes its crafting result and, unless the synced
 * server config allows crafting with broken items, empties the result slot whenever the 3x3 matrix
 * holds a broken item.
 */
package net.selvevik.BetterItemBreaking.mixin.compat.refinedstorage;

import com.refinedmods.refinedstorage.common.support.RecipeMatrixContainer;

import net.selvevik.BetterItemBreaking.Util.BrokenUtil;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "com.refinedmods.refinedstorage.common.support.RecipeMatrix", remap = false)
public abstract class GridContainerMenuMixin {
    /**
     * Shadowed so the mixin can read the target's private matrix and result container.
     */
    @Shadow(remap = false)
    private RecipeMatrixContainer matrix;

    @Shadow(remap = false)
    private ResultContainer craftingResult;

    /**
     * TAIL placement lets the original method compute the result first, so this only ever
     * overrides it.
     */
    @Inject(method = "updateResult", at = @At("TAIL"), remap = false)
    private void bib$preventBrokenResult(Level level, CallbackInfo ci) {
        if (SyncedServerConfig.craftingCombiningWithBrokenItem) {
            return;
        }
        // Only the 3x3 crafting matrix is handled
        if (this.matrix.getContainerSize() != 9) {
            return;
        }
        // No recipe matched, so there is nothing to suppress.
        if (this.craftingResult.getItem(0).isEmpty()) {
            return;
        }
        if (!BrokenUtil.hasBrokenItem(this.matrix)) {
            return;
        }
        // Overwrites the output just produced for this update; the next update recomputes it.
        this.craftingResult.setItem(0, ItemStack.EMPTY);
    }
}
