/*
 * Stops broken item stacks from contributing attribute modifiers by cutting off
 * ItemStack#forEachModifier at its entry whenever BrokenUtil reports the stack as broken.
 */
package net.selvevik.BetterItemBreaking.mixin;

import java.util.function.BiConsumer;

import net.selvevik.BetterItemBreaking.Util.BrokenUtil;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemStack.class)
public class ItemAttributeMixin {

    /**
     * 属性修改注入：在 ItemStack#forEachModifier 入口处拦截，
     * 损坏物品不提供任何属性修改器。
     */
    @Inject(
        method = "forEachModifier(Lnet/minecraft/world/entity/EquipmentSlot;Ljava/util/function/BiConsumer;)V",
        at = @At("HEAD"),
        cancellable = true,
        require = 0  // 非强制注入：注入失败时也允许游戏继续启动
    )
    private void betteritembreaking$disableBrokenAttributes(
            EquipmentSlot slot,
            BiConsumer<Holder<Attribute>, AttributeModifier> action,
            CallbackInfo ci
    ) {
        // Once mixed in, this is the ItemStack itself; the cast through Object is needed because
        // the compiler sees the mixin class type.
        ItemStack self = (ItemStack) (Object) this;
        if (BrokenUtil.isBroken(self)) {
            // Cancelling at HEAD skips the whole method body, so action is never invoked for a
            // broken stack, whichever slot is asked for.
            ci.cancel();
        }
    }
}
