// Stand-in for Minecraft's Item (see README): a name, a durability, a repair material and the modifiers it gives in its slot.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class Item {
    private final String name;
    private final int maxDamage;
    @Nullable
    private final Item repairMaterial;
    @Nullable
    private final EquipmentSlot slot;
    private final Multimap<Holder<Attribute>, AttributeModifier> modifiers;

    public Item(String name) {
        this(name, 0, null, null, null, 0);
    }

    public Item(String name, int maxDamage, @Nullable Item repairMaterial, @Nullable EquipmentSlot slot, @Nullable Holder<Attribute> attribute, double amount) {
        this.name = name;
        this.maxDamage = maxDamage;
        this.repairMaterial = repairMaterial;
        this.slot = slot;
        this.modifiers = attribute == null ? ImmutableMultimap.of()
                : ImmutableMultimap.of(attribute, new AttributeModifier(ResourceLocation.fromNamespaceAndPath("minecraft", attribute.value().name()), amount));
    }

    /**
     * Returns a plain String; Minecraft's Item.getName takes a stack and returns a translated
     * Component.
     */
    public String getName() {
        return name;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    @Nullable
    public EquipmentSlot getEquipmentSlot() {
        return slot;
    }

    /**
     * Accepts one exact repair item here; Minecraft's items test the candidate against a repair
     * ingredient or tag.
     */
    public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) {
        return repairMaterial != null && repairCandidate.is(repairMaterial);
    }

    public Multimap<Holder<Attribute>, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) {
        return slot == this.slot ? modifiers : ImmutableMultimap.of();
    }

    @Override
    public String toString() {
        return name;
    }
}
