package net.selvevik.BetterItemBreaking.mixin.compat.AE2;

import appeng.menu.slot.CraftingMatrixSlot;
import appeng.menu.slot.CraftingTermSlot;

import net.selvevik.BetterItemBreaking.Util.Accessor.IAECraftingTermMenuAccessor;
import net.selvevik.BetterItemBreaking.Util.BrokenUtil;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * AE2 Crafting Terminal 的 menu 代码的兼容 patch。
 *
 * <p>使用 {@link Pseudo @Pseudo} 与字符串形式的 {@code targets}，AE2 不存在时也不会出错。</p>
 *
 * <p>该 mixin 把 BIB 的防合成护栏扩展到 Applied Energistics 2 的合成终端：
 * 合成网格内有已损坏物品时不产出结果。</p>
 */
@Pseudo
@Mixin(targets = "appeng.menu.me.items.CraftingTermMenu", remap = false)
public abstract class CraftingTermMenuMixin implements IAECraftingTermMenuAccessor {

    // --- Shadow 字段 ---

    /**
     * AE2 Crafting Terminal menu 的合成输出槽 {@code outputSlot}。
     */
    @Shadow
    private CraftingTermSlot outputSlot;

    /**
     * AE2 Crafting Terminal menu 的合成网格输入槽 {@code craftingSlots}。
     */
    @Shadow
    private CraftingMatrixSlot[] craftingSlots;

    /**
     * 在 AE2 计算配方与输出之后检查合成网格。
     *
     * <p>网格内任一输入槽为已损坏物品时，清空 output 槽。
     * 不能在 HEAD 取消：AE2 要先记录网格（lastTestedInput），否则取出损坏物品后网格与上次相同，AE2 不再更新 output。
     *
     * @param forceUpdate AE2 原方法的参数。
     * @param ci 注入回调信息。
     */
    @Inject(method = "updateCurrentRecipeAndOutput", at = @At("TAIL"))
    private void bib$preventBrokenAE(boolean forceUpdate, CallbackInfo ci) {
        // 服务器配置允许损坏物品参与合成时不做处理
        if (SyncedServerConfig.craftingCombiningWithBrokenItem) {
            // The flag is read on every recalculation, so a change to the server setting applies
            // from the next grid update.
            return;
        }

        // 网格内有已损坏物品时阻止合成
        for (CraftingMatrixSlot slot : this.craftingSlots) {
            // A single broken stack anywhere in the grid blocks the result. This runs at TAIL,
            // after AE2 has recorded the grid, so only the output is blanked and AE2's change
            // tracking stays intact.
            if (BrokenUtil.isBroken(slot.getItem())) {
                // 强制 output 为空
                this.outputSlot.set(ItemStack.EMPTY);
                return;
            }
        }
    }

    /**
     * 判断给定槽是否为该终端的合成输出槽。
     */
    @Override
    public boolean bib$isAE2CraftingResultSlot(Slot slot) {
        // Compared by identity, so only this terminal's own output slot matches. A null slot never
        // matches.
        return slot != null && slot == this.outputSlot;
    }

    /**
     * 判断合成网格内是否有已损坏物品。
     */
    @Override
    public boolean bib$hasBrokenItemInAE2Grid() {
        // A missing grid or a null slot counts as holding no broken item, so the tooltip check
        // does not throw.
        if (this.craftingSlots == null) return false;
        for (CraftingMatrixSlot mSlot : this.craftingSlots) {
            if (mSlot != null && BrokenUtil.isBroken(mSlot.getItem())) {
                return true;
            }
        }
        return false;
    }
}
