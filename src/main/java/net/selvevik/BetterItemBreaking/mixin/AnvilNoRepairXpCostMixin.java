/*
 * Brings anvil pickup and level charging in line with the reduced cost when noRepairXpCost is on.
 * Both hooks sort the current input slots the same way AnvilDisplayCostMixin does. mayPickup is
 * overridden at its head to skip or lower the level requirement. The argument onTake passes to
 * giveExperienceLevels is swapped for the negative of the reduced cost. When neither case matches,
 * both hooks leave vanilla's behaviour unchanged.
 */
package net.selvevik.BetterItemBreaking.mixin;

import javax.annotation.Nullable;

import net.selvevik.BetterItemBreaking.Util.AnvilCostUtil;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.selvevik.BetterItemBreaking.mixin.AntiUseOnMenu.accessor.ItemCombinerMenuAccessor;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 铁砧无经验消耗
 * <p>与 noRepairXpCost 配置联动，配置关闭后全部逻辑直接回退原版。</p>
 *
 * <ul>
 *   <li>耐久修补：不检查经验等级，只扣除重命名费用。</li>
 *   <li>同种可损坏物品合并：只要求并扣除附魔费用与重命名费用。</li>
 * </ul>
 *
 * @see AnvilMenu#mayPickup(Player, boolean)
 */
@Mixin(AnvilMenu.class)
public class AnvilNoRepairXpCostMixin {

    @Shadow @Nullable private String itemName;

    /**
     * 绕过原版的经验等级检查
     * 此时 cost 已由 {@link AnvilDisplayCostMixin} 设置
     * 这里的修改不会影响到 cost 的显示
     */
    @Inject(method = "mayPickup", at = @At("HEAD"), cancellable = true)
    private void bib$freeRepairPickup(Player player, boolean hasTakenStack, CallbackInfoReturnable<Boolean> cir) {
        // With the option off, the method returns without setting a value, so vanilla's check
        // runs.
        if (!SyncedServerConfig.noRepairXpCost) return;

        ItemCombinerMenuAccessor accessor = (ItemCombinerMenuAccessor) this;
        ItemStack left = accessor.bib$getInputSlots().getItem(0);
        ItemStack ingredient = accessor.bib$getInputSlots().getItem(1);

        boolean isRepairTransfer = left.isDamageableItem() && left.getItem().isValidRepairItem(left, ingredient);
        boolean isSameDamageableAnvilTransfer = left.isDamageableItem() && !ingredient.isEmpty() && ItemStack.isSameItem(left, ingredient);

        // A repair transfer is checked first, so it wins when the same-item case also matches.
        if (isRepairTransfer) {
            // Only free when it's a pure repair item transfer.
            cir.setReturnValue(hasTakenStack);
            return;
        }

        // Same-item merges still need enough levels, but only for the reduced cost.
        if (isSameDamageableAnvilTransfer) {
            // Same-item repair only requires the enchantment and rename cost.
            int requiredCost = AnvilCostUtil.calculateEnchantmentCost(left, ingredient) + AnvilCostUtil.calculateRenameCost(left, itemName);

            // For example, with an enchantment cost of 3 and a rename cost of 1, a level-3 player
            // in survival gets false, while a player with instabuild gets true at any level.
            cir.setReturnValue(hasTakenStack && (player.getAbilities().instabuild || player.experienceLevel >= requiredCost));
        }
    }

    /**
     * 在扣掉经验时
     * 使用 {@link ModifyArg} 将传给 giveExperienceLevels 的值改为
     * 耐久修补时的 {@code -renameCost}，或同物品合并时的附魔费用加重命名费用的负数
     */
    @ModifyArg(method = "onTake", at = @At(value = "INVOKE",target = "Lnet/minecraft/world/entity/player/Player;giveExperienceLevels(I)V"), index = 0)
    private int bib$modifyRepairCost(int levelsToCost) {
        if (!SyncedServerConfig.noRepairXpCost) return levelsToCost;

        ItemCombinerMenuAccessor accessor = (ItemCombinerMenuAccessor) this;
        ItemStack left = accessor.bib$getInputSlots().getItem(0);
        ItemStack ingredient = accessor.bib$getInputSlots().getItem(1);

        boolean isRepairTransfer = left.isDamageableItem() && left.getItem().isValidRepairItem(left, ingredient);
        boolean isSameDamageableAnvilTransfer = left.isDamageableItem() && !ingredient.isEmpty() && ItemStack.isSameItem(left, ingredient);
        int renameCost = AnvilCostUtil.calculateRenameCost(left, itemName);

        if (isRepairTransfer) {
            // For example, a rename cost of 2 gives -2, and a pure repair with no rename cost
            // takes no levels.
            return -renameCost;
        }

        if (isSameDamageableAnvilTransfer) {
            return -(AnvilCostUtil.calculateEnchantmentCost(left, ingredient) + renameCost);
        }

        // Neither case matched, so vanilla's deduction is kept.
        return levelsToCost;
    }
}
