package net.selvevik.BetterItemBreaking.mixin.compat.epicfight;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import yesman.epicfight.world.capabilities.item.CapabilityItem;

/**
 * Epic Fight 的属性修复
 * <p>
 * Patches Epic Fight's {@code VanillaEntityEventHooks.onEquipmentChanged} so that
 * broken items get {@link CapabilityItem#EMPTY} instead of their real capability,
 * so Epic Fight applies no bonuses from a broken weapon.
 */
@Pseudo
@Mixin(targets = "yesman.epicfight.api.event.impl.VanillaEntityEventHooks", remap = false)
public class VanillaEntityEventHooksMixin {

    /**
     * 替换 Epic Fight 装备改变时为新 stack 取得的 capability：broken 装备返回 EMPTY capability。
     *
     * @param toCap  Epic Fight 为新 stack 取得的 capability
     * @param entity 被操作装备的实体
     * @param from   装备改变前的 stack
     * @param to     装备改变后的 stack
     * @param slot   当前操作的装备栏位
     * @return {@link CapabilityItem#EMPTY} 若为 broken，否则回原 {@code toCap}
     */
    @ModifyVariable(method = "onEquipmentChanged", at = @At("STORE"), ordinal = 1)
    private static CapabilityItem betteritembreaking$disableBrokenEpicFightAttributes(
            CapabilityItem toCap, LivingEntity entity, ItemStack from, ItemStack to, EquipmentSlot slot) {

        // 耐久耗尽即视为损坏
        if (to.isDamageableItem() && to.getDamageValue() >= to.getMaxDamage()) {
            // Broken means damage has reached max damage, for example 250 of 250. Non-damageable
            // stacks never count. EMPTY means Epic Fight applies no bonuses from that item.
            return CapabilityItem.EMPTY;
        }
        // With ordinal 1, only the second CapabilityItem local is replaced, the one for the new
        // stack. All other values pass through unchanged.
        return toCap;
    }
}
