/*
 * Stops the crafting upgrade from producing a result on the server when hasBrokenItem reports the
 * crafting grid, unless the synced craftingCombiningWithBrokenItem setting is on. The hook runs at
 * the head of updateCraftingResult, clears the result slot and cancels the rest of that method;
 * @Pseudo lets the mixin load even when the target class is absent.
 */
package net.selvevik.BetterItemBreaking.mixin.compat.sophisticatedcore;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "net.p3pp3rf1y.sophisticatedcore.upgrades.crafting.CraftingUpgradeContainer", remap = false)
public abstract class CraftingUpgradeContainerMixin {

    @Inject(
            method = "updateCraftingResult",
            at = @At("HEAD"),
            cancellable = true
    )
    private void bib$blockBrokenCraft(Level level, Player player, CraftingContainer inventory,
                                      ResultContainer inventoryResult, ResultSlot craftingResultSlot,
                                      CallbackInfo ci) {
        if (net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig.craftingCombiningWithBrokenItem) return;
        // Only the server-side call is intercepted; on the client the original method still runs.
        if (level.isClientSide) return;
        if (!net.selvevik.BetterItemBreaking.Util.BrokenUtil.hasBrokenItem(inventory)) return;

        // The slot is emptied before cancelling because the original method, which would have set
        // it, no longer runs, so a result left from an earlier grid state would otherwise stay
        // offered.
        craftingResultSlot.set(ItemStack.EMPTY);
        ci.cancel();
    }
}
