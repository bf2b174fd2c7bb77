/*
 * When noRepairXpCost is on, rewrites the anvil's level cost after vanilla createResult has set
 * it. The hook fires right after the fifth DataSlot.set call (ordinal 4 counts from zero) and
 * before the too-expensive check. For a repair-material transfer the cost becomes the rename cost
 * alone. For a merge of two identical damageable items it becomes the enchantment cost plus the
 * rename cost. AnvilNoRepairXpCostMixin sorts cases the same way to decide pickup and the levels
 * charged.
 */
package net.selvevik.BetterItemBreaking.mixin;

import javax.annotation.Nullable;

import net.selvevik.BetterItemBreaking.Util.AnvilCostUtil;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.selvevik.BetterItemBreaking.mixin.AntiUseOnMenu.accessor.ItemCombinerMenuAccessor;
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
 * 铁砧 UI 费用显示
 *
 * <ul>
 *   <li>仅在 noRepairXpCost 开启时生效。</li>
 *   <li>耐久修补时 cost 槽位写为重命名费用；同种可损坏物品合并时写为附魔费用加重命名费用。</li>
 * </ul>
 *
 * @see AnvilNoRepairXpCostMixin
 * @see AnvilMenu#createResult()
 */
@Mixin(AnvilMenu.class)
public class AnvilDisplayCostMixin {

    /**
     * The cost DataSlot holds the level cost the menu keeps for this result.
     */
    @Shadow @Final private DataSlot cost;
    @Shadow @Nullable private String itemName;

    /**
     * 在原版写入 cost 之后、"过于昂贵"检查之前，将 cost 改为上述费用。
     */
    @Inject(
            method = "createResult",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/DataSlot;set(I)V", ordinal = 4, shift = At.Shift.AFTER)
    )
    private void bib$fixCostBeforeTooExpensiveCheck(CallbackInfo ci) {
        if (!SyncedServerConfig.noRepairXpCost) return;

        ItemCombinerMenuAccessor accessor = (ItemCombinerMenuAccessor) this;
        ItemStack left =  accessor.bib$getInputSlots().getItem(0);
        ItemStack ingredient = accessor.bib$getInputSlots().getItem(1);
        // With no left item, vanilla's cost is kept.
        if (left.isEmpty()) return;

        // If both kinds of transfer match, the repair branch below wins and only the rename cost
        // is written.
        boolean isRepairTransfer = left.isDamageableItem() && left.getItem().isValidRepairItem(left, ingredient);
        boolean isSameItemTransfer = left.isDamageableItem() && !ingredient.isEmpty() && ItemStack.isSameItem(left, ingredient);
        if (!isRepairTransfer && !isSameItemTransfer) return;

        int renameCost = AnvilCostUtil.calculateRenameCost(left, itemName);
        if (isRepairTransfer) {
            cost.set(renameCost);
        } else {
            // For example, an enchantment cost of 3 and a rename cost of 1 write 4.
            cost.set(AnvilCostUtil.calculateEnchantmentCost(left, ingredient) + renameCost);
        }
    }

}
