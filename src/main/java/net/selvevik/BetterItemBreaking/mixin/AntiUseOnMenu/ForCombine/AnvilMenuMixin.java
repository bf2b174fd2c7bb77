/*
 * Stops the anvil from producing a result from a broken item. Before the game computes the result,
 * it reads both inputs, and when a synced server option forbids the case it empties the result,
 * sets the cost to zero, sends the change and skips the game's own computation.
 */
package net.selvevik.BetterItemBreaking.mixin.AntiUseOnMenu.ForCombine;

import net.selvevik.BetterItemBreaking.Util.BrokenUtil;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.selvevik.BetterItemBreaking.mixin.AntiUseOnMenu.accessor.ItemCombinerMenuAccessor;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 铁砧不产出使用损坏物品的结果
 * <p>损坏物品作为材料，或损坏物品与同种物品合并时（取决于配置），清空result槽位、费用归零并取消原版逻辑
 * @see AbstractContainerForScreenMixin
 * */
@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin {
    /**
     * The anvil's level cost slot, shadowed so it can be reset to 0 when a result is refused.
     */
    @Shadow @Final private DataSlot cost;

    @Inject(method = "createResult", at = @At("HEAD"), cancellable = true)
    private void bib$preventBrokenAnvil(CallbackInfo ci) {
        ItemCombinerMenuAccessor accessor = (ItemCombinerMenuAccessor) this;
        ItemStack left = accessor.bib$getInputSlots().getItem(0);
        ItemStack right = accessor.bib$getInputSlots().getItem(1);

        // Only the right slot counts as material, so a broken sword on the left with diamonds on
        // the right passes both checks and is repaired as usual.
        boolean brokenMaterial = !SyncedServerConfig.brokenItemAsMaterial && BrokenUtil.isBroken(right);
        boolean brokenSameItem = !SyncedServerConfig.sameItemRepairOnAnvil
                && BrokenUtil.isBroken(left)
                && !right.isEmpty()
                && ItemStack.isSameItem(left, right);
        if (brokenMaterial || brokenSameItem) {
            // Clearing is needed because skipping createResult would otherwise leave in place the
            // result and the cost that were computed for the previous inputs.
            accessor.bib$getResultSlots().setItem(0, ItemStack.EMPTY);
            cost.set(0);
            ((AbstractContainerMenu)(Object)this).broadcastChanges();
            ci.cancel();
        }
    }
}
