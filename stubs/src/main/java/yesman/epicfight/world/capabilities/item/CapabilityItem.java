// Stand-in for Epic Fight's CapabilityItem (see README): what Epic Fight adds to a held item; weapons get an impact bonus.
package yesman.epicfight.world.capabilities.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class CapabilityItem {
    public static final CapabilityItem EMPTY = new CapabilityItem(EquipmentSlot.MAINHAND, ImmutableMultimap.of());
    public static final Attribute IMPACT = new Attribute("epicfight:impact");
    public static final Attribute WEIGHT = new Attribute("epicfight:weight");
    protected final EquipmentSlot slot;
    protected final Multimap<Attribute, AttributeModifier> bonus;

    protected CapabilityItem(EquipmentSlot slot, Multimap<Attribute, AttributeModifier> bonus) {
        this.slot = slot;
        this.bonus = bonus;
    }

    /** Weapons in the main hand, armour in its slot; EMPTY for other items. */
    public static CapabilityItem of(ItemStack stack) {
        EquipmentSlot slot = stack.isEmpty() ? null : stack.getItem().getEquipmentSlot();
        if (slot == EquipmentSlot.MAINHAND) return new CapabilityItem(slot, ImmutableMultimap.of(IMPACT, modifier("impact", 0.5)));
        if (slot != null && slot != EquipmentSlot.OFFHAND) return new ArmorCapability(slot, ImmutableMultimap.of(WEIGHT, modifier("weight", 1.5)));
        return EMPTY;
    }

    protected static AttributeModifier modifier(String name, double amount) {
        return new AttributeModifier(ResourceLocation.fromNamespaceAndPath("epicfight", name), amount);
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, LivingEntityPatch<?> entitypatch) {
        return slot == this.slot ? bonus : ImmutableMultimap.of();
    }
}
