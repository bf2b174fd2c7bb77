// Stand-in for Epic Fight's CapabilityItem (see README): what Epic Fight adds to an item; weapons get an impact bonus, armour a weight bonus.
package yesman.epicfight.world.capabilities.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class CapabilityItem {
    public static final CapabilityItem EMPTY = new CapabilityItem(ImmutableMultimap.of());
    protected final Multimap<Holder<Attribute>, AttributeModifier> bonus;

    protected CapabilityItem(Multimap<Holder<Attribute>, AttributeModifier> bonus) {
        this.bonus = bonus;
    }

    /** Weapons for the main hand and armour; EMPTY for other items. */
    public static CapabilityItem of(ItemStack stack) {
        EquipmentSlot slot = stack.isEmpty() ? null : stack.getItem().getEquipmentSlot();
        if (slot == null || slot == EquipmentSlot.OFFHAND) return EMPTY;
        String name = slot == EquipmentSlot.MAINHAND ? "impact" : "weight";
        return new CapabilityItem(ImmutableMultimap.of(Holder.direct(new Attribute("epicfight:" + name)),
                new AttributeModifier(ResourceLocation.fromNamespaceAndPath("epicfight", name), 0.5)));
    }

    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(@Nullable LivingEntityPatch<?> entitypatch) {
        return bonus;
    }
}
