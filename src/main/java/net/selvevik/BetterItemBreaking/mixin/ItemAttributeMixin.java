package net.selvevik.BetterItemBreaking.mixin;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.selvevik.BetterItemBreaking.Util.BrokenUtil;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public class ItemAttributeMixin {

    /**
     * 属性修改注入：在 ItemStack#getAttributeModifiers 入口处拦截，
     * 损坏物品返回空的属性修改器集合。
     */
    @Inject(
        method = "getAttributeModifiers",
        at = @At("HEAD"),
        cancellable = true,
        require = 0  // 非强制注入：注入失败时也允许游戏继续启动
    )
    private void betteritembreaking$disableBrokenAttributes(
            EquipmentSlot slot,
            CallbackInfoReturnable<Multimap<Attribute, AttributeModifier>> cir
    ) {
        ItemStack self = (ItemStack) (Object) this;
        if (BrokenUtil.isBroken(self)) {
            cir.setReturnValue(ImmutableMultimap.of());
        }
    }
}
