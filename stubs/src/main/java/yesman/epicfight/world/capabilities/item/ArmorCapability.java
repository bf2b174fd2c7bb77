// Stand-in for Epic Fight's ArmorCapability (see README): an armour piece's weight bonus.
package yesman.epicfight.world.capabilities.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class ArmorCapability extends CapabilityItem {
    public ArmorCapability(EquipmentSlot slot, Multimap<Attribute, AttributeModifier> bonus) {
        super(slot, bonus);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, LivingEntityPatch<?> entitypatch) {
        return slot == this.slot ? bonus : ImmutableMultimap.of();
    }
}
