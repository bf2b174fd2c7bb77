/*
 * Keeps an item whose durability runs out: in hurtAndBreak, the call is cancelled at the point
 * just before the stack would be shrunk.
 */
package net.selvevik.BetterItemBreaking.mixin;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancelling at the shrink also skips the break handling that follows it, so BrokenItemTest can
 * pass an onBreak that fails the test if it is ever called.
 */
@Mixin(ItemStack.class)
public class ItemStackMixin {

    /**
     * 耐久耗尽时物品不消失：伤害停在最大值，物品保持损坏状态直到修复。
     */
    @Inject(method = "hurtAndBreak(ILnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/entity/LivingEntity;Ljava/util/function/Consumer;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;shrink(I)V"), cancellable = true)
    private void bib$keepBrokenItem(int amount, ServerLevel level, LivingEntity entity, Consumer<Item> onBreak, CallbackInfo ci) {
        // 此时伤害已停在最大值
        ci.cancel();
    }
}
