package net.selvevik.BetterItemBreaking.mixin.compat.refinedstorage;

import com.refinedmods.refinedstorage.common.support.RecipeMatrixContainer;

import net.selvevik.BetterItemBreaking.Util.BrokenUtil;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * <p>防合成补丁——保护 Refined Storage 的 {@code RecipeMatrix.updateResult}。
 *
 * <p>{@code RecipeMatrix} 管理 RS 合成网格的 3x3 合成。
 * 配方结果算出后，若网格内有已损坏物品，则清空结果槽。
 */
@Pseudo
@Mixin(targets = "com.refinedmods.refinedstorage.common.support.RecipeMatrix", remap = false)
public abstract class RecipeMatrixMixin {

    /**
     * {@code RecipeMatrix} 中的合成网格 {@code matrix}。
     */
    @Shadow(remap = false)
    private RecipeMatrixContainer matrix;

    /**
     * {@code RecipeMatrix} 中的结果容器 {@code craftingResult}。
     */
    @Shadow(remap = false)
    private ResultContainer craftingResult;
    
    /**
     * 在 {@code updateResult} 末尾执行。
     * <p>网格内有已损坏物品且结果非空时，清空 result 槽。
     *
     * @param level 原方法的参数，此处不用
     * @param ci    注入回调信息
     */
    @Inject(method = "updateResult", at = @At("TAIL"), remap = false)
    private void bib$preventBrokenResult(Level level, CallbackInfo ci) {
        // 服务器配置允许损坏物品参与合成时不做处理
        if (SyncedServerConfig.craftingCombiningWithBrokenItem) {
            // Checked first, so when broken items are allowed, the grid and result are never read.
            return;
        }

        // 仅处理 3x3（9 格）的网格
        if (matrix == null || matrix.getContainerSize() != 9) return;

        // This runs after updateResult has written the result, so clearing here overrides the
        // recipe. Only 3x3 grids of 9 slots are handled, and other sizes pass through. An empty
        // result means no recipe matched, so there is nothing to clear.
        if (craftingResult == null || craftingResult.getItem(0).isEmpty()) return;

        // 网格内没有损坏物品时保留正常结果
        if (!BrokenUtil.hasBrokenItem(this.matrix)) {
            // A grid without any broken stack keeps its normal recipe result.
            return;
        }

        // 清空结果槽
        craftingResult.setItem(0, ItemStack.EMPTY);
    }
}
