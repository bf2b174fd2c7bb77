/*
 * When combining with broken items is turned off, the grindstone produces no result if both repair
 * slots are filled and either item is broken. The hook runs at the head of createResult, clears
 * the result slot, sends the change to clients and cancels the vanilla logic. With only one slot
 * filled, the vanilla result is produced as usual.
 */
package net.selvevik.BetterItemBreaking.mixin.AntiUseOnMenu.ForCombine;

import net.selvevik.BetterItemBreaking.Util.BrokenUtil;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 当要求特性不可合成损坏物品时,磨石不产出合成结果
 * <p>两个槽位都有物品且其中有损坏物品时，清空result槽位并取消原版逻辑
 * @see AbstractContainerForScreenMixin
 *
 * */
@Mixin(GrindstoneMenu.class)
public abstract class GrindstoneMenuMixin {
    @Shadow private Container repairSlots;
    @Shadow private Container resultSlots;

    @Inject(method = "createResult", at = @At("HEAD"), cancellable = true)
    private void bib$preventBrokenGrindstone(CallbackInfo ci) {
        if (SyncedServerConfig.craftingCombiningWithBrokenItem) return;

        // Slots 0 and 1 of repairSlots are the grindstone's two input slots.
        ItemStack left = repairSlots.getItem(0);
        ItemStack right = repairSlots.getItem(1);
        // 任一槽位为空时不处理
        if (left.isEmpty() || right.isEmpty()) return;

        // 随便一个为broken，就不让合成
        if (BrokenUtil.isBroken(left) || BrokenUtil.isBroken(right)) {
            // The result must be cleared here because cancelling skips the vanilla code that would
            // have written it, so a result from earlier inputs would otherwise stay in the slot.
            resultSlots.setItem(0, ItemStack.EMPTY);
            ((AbstractContainerMenu)(Object)this).broadcastChanges();
            // Cancelling keeps vanilla from filling the result slot back in after it was emptied.
            ci.cancel();
        }
    }
}
