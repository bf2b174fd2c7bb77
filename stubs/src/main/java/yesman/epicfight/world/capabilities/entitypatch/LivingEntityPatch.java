// Stand-in for Epic Fight's LivingEntityPatch (see README): an entity's Epic Fight state, the capabilities of what it wears.
package yesman.epicfight.world.capabilities.entitypatch;

import com.google.common.collect.Multimap;
import java.util.EnumMap;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class LivingEntityPatch<T extends LivingEntity> {
    private static final Map<LivingEntity, LivingEntityPatch<?>> PATCHES = new WeakHashMap<>();
    private final T original;
    private final Map<EquipmentSlot, CapabilityItem> equipment = new EnumMap<>(EquipmentSlot.class);

    private LivingEntityPatch(T original) {
        this.original = original;
    }

    public static LivingEntityPatch<?> of(LivingEntity entity) {
        return PATCHES.computeIfAbsent(entity, LivingEntityPatch::new);
    }

    public T getOriginal() {
        return original;
    }

    public CapabilityItem getCapability(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, CapabilityItem.EMPTY);
    }

    public void setCapability(EquipmentSlot slot, CapabilityItem capability) {
        equipment.put(slot, capability);
    }

    /** The attribute bonus Epic Fight gives for the item in the slot. */
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeBonus(EquipmentSlot slot) {
        return getCapability(slot).getAttributeModifiers(this);
    }
}
