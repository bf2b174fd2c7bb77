/*
 * Replaces the attribute modifiers of Epic Fight's CapabilityItem with an empty map whenever the
 * stack the entity holds in the queried slot has reached its damage limit. The injection runs at
 * the head of getAttributeModifiers, resolves the living entity behind the patch, inspects that
 * slot's stack, and either supplies the empty result or lets the original method continue.
 */
package net.selvevik.BetterItemBreaking.mixin.compat.epicfight;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

@Pseudo
@Mixin(targets = "yesman.epicfight.world.capabilities.item.CapabilityItem", remap = false)
public class CapabilityItemMixin {
    /**
     * 损坏的武器返回空的属性修改器集合。
     * remap = false：目标方法与调用均不做反混淆映射。
     */
    @Inject(
        method = "getAttributeModifiers(Lnet/minecraft/world/entity/EquipmentSlot;Lyesman/epicfight/world/capabilities/entitypatch/LivingEntityPatch;)Lcom/google/common/collect/Multimap;",
        at = @At("HEAD"),
        cancellable = true,
        remap = false
    )
    private void betteritembreaking$disableBrokenWeaponAttributes(
            EquipmentSlot slot, 
            LivingEntityPatch<?> playerpatch, 
            CallbackInfoReturnable<Multimap<Attribute, AttributeModifier>> cir
    ) {
        // A null patch leaves no entity to inspect, so the original modifiers are returned
        // untouched.
        if (playerpatch == null) {
            return;
        }
        
        LivingEntity livingEntity = playerpatch.getOriginal();
        
        // The stack is taken from the entity's slot at call time, not from the capability object
        // itself.
        ItemStack stack = livingEntity.m_6844_(slot);
        
        // Both conditions are needed: m_41763_ must hold, and m_41773_ must be at least m_41776_;
        // for instance 100 against 100 qualifies, 99 against 100 does not.
        if (stack.m_41763_() && stack.m_41773_() >= stack.m_41776_()) {
            // A fresh empty HashMultimap is built on each call, and setting it cancels the rest of
            // the original method.
            cir.setReturnValue(HashMultimap.create());
        }
    }
}
