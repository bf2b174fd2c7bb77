// Stand-in for Epic Fight's VanillaEntityEventHooks (see README): on an equipment change, the entity's patch takes the new item's capability.
package yesman.epicfight.api.event.impl;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class VanillaEntityEventHooks {
    public static void onEquipmentChanged(LivingEntity entity, ItemStack from, ItemStack to, EquipmentSlot slot) {
        CapabilityItem fromCap = CapabilityItem.of(from);
        CapabilityItem toCap = CapabilityItem.of(to);
        // the old item's capability gives way: the patch's bonus comes from the one it holds
        LivingEntityPatch.of(entity).setCapability(slot, toCap);
    }
}
