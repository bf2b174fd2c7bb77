/*
 * Empties the crafting terminal's output when its grid changes and the grid holds a broken item,
 * unless the synced server setting allows crafting with broken items. The injection reads the
 * shadowed grid and result containers at the start of onCraftMatrixChanged.
 */
package net.selvevik.BetterItemBreaking.mixin.compat.tomstorage;

import net.selvevik.BetterItemBreaking.Util.BrokenUtil;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com.tom.storagemod.menu.CraftingTerminalMenu", remap = false)
public abstract class CraftingTerminalMenuMixin {
    @Shadow(remap = false) private CraftingContainer craftMatrix;
    @Shadow(remap = false) private ResultContainer craftResult;


    @Inject(method = "onCraftMatrixChanged", at = @At("HEAD"), remap = false)
    private void bib$preventBrokenCrafting(CallbackInfo ci) {
        // With the setting enabled, the terminal's own result handling is left alone.
        if (SyncedServerConfig.craftingCombiningWithBrokenItem) return;

        if (!BrokenUtil.hasBrokenItem(this.craftMatrix)) return;
        // Only output slot 0 is cleared; the grid items stay in place, so nothing the player put
        // in is lost.
        craftResult.setItem(0, ItemStack.EMPTY);
    }
}
