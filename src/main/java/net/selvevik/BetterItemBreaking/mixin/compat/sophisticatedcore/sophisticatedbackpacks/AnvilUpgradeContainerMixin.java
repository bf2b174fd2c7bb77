/*
 * Keeps the backpack anvil upgrade from offering an output in two cases gated by synced server
 * config: a broken item in the second input, or a broken first input paired with the same item.
 * The check runs at the head of slotsChanged, empties the output slot and cancels the menu's own
 * result computation; otherwise the original method runs unchanged.
 */
package net.selvevik.BetterItemBreaking.mixin.compat.sophisticatedcore.sophisticatedbackpacks;

import net.selvevik.BetterItemBreaking.Util.BrokenUtil;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "net.p3pp3rf1y.sophisticatedbackpacks.upgrades.anvil.AnvilUpgradeContainer$PersistableAnvilMenu")
public abstract class AnvilUpgradeContainerMixin {

    @Inject(
            method = "slotsChanged",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private void bib$blockBrokenAnvil(net.minecraft.world.Container inventory, CallbackInfo ci) {
        // The mixin instance is the anvil menu itself, so it is cast through Object to reach
        // getSlot; slots 0 and 1 are read as the inputs and slot 2 as the output.
        net.minecraft.world.inventory.AbstractContainerMenu menu =
                (net.minecraft.world.inventory.AbstractContainerMenu) (Object) this;

        ItemStack left = menu.getSlot(0).getItem();
        ItemStack right = menu.getSlot(1).getItem();

        if (!SyncedServerConfig.brokenItemAsMaterial && BrokenUtil.isBroken(right)) {
            menu.getSlot(2).set(ItemStack.EMPTY);
            ci.cancel();
            // Returning here stops the second check from running once this case has already
            // cleared and cancelled.
            return;
        }

        // Example: a broken sword on the left and a sword on the right give no output while
        // sameItemRepairOnAnvil is off; an empty right slot never triggers this case.
        if (!SyncedServerConfig.sameItemRepairOnAnvil
                && BrokenUtil.isBroken(left)
                && !right.isEmpty()
                && ItemStack.isSameItem(left, right)) {
            menu.getSlot(2).set(ItemStack.EMPTY);
            ci.cancel();
        }
    }
}
