// Stand-in for Minecraft's AnvilMenu (see README): repairs with the repair material, combines two of one damageable item or adds an enchanted book, renames; cost in levels.
package net.minecraft.world.inventory;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class AnvilMenu extends ItemCombinerMenu {
    private final DataSlot cost = DataSlot.standalone();
    private int repairItemCountCost;
    @Nullable
    private String itemName;

    public AnvilMenu(Player player) {
        super(player);
    }

    public int getCost() {
        return cost.get();
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
        createResult();
    }

    @Override
    protected boolean mayPickup(Player player, boolean hasStack) {
        return (player.getAbilities().instabuild || player.experienceLevel >= cost.get()) && cost.get() > 0;
    }

    @Override
    protected void onTake(Player player, ItemStack stack) {
        if (!player.getAbilities().instabuild) player.giveExperienceLevels(-cost.get());
        ItemStack material = inputSlots.getItem(1);
        if (repairItemCountCost > 0 && material.getCount() > repairItemCountCost) {
            material.shrink(repairItemCountCost);
        } else {
            inputSlots.setItem(1, ItemStack.EMPTY);
        }
        // Minecraft may also damage the anvil block here and plays its use sound; this stub only
        // clears the inputs and takes the levels.
        inputSlots.setItem(0, ItemStack.EMPTY);
    }

    @Override
    public void createResult() {
        ItemStack left = inputSlots.getItem(0);
        cost.set(1);
        if (left.isEmpty()) {
            resultSlots.setItem(0, ItemStack.EMPTY);
            cost.set(0);
            return;
        }
        ItemStack result = left.copy();
        ItemStack right = inputSlots.getItem(1);
        int levels = 0;
        repairItemCountCost = 0;
        if (!right.isEmpty()) {
            boolean book = right.has(DataComponents.STORED_ENCHANTMENTS);
            if (result.isDamageableItem() && result.getItem().isValidRepairItem(left, right)) {
                // a quarter of the durability per material item, one level each
                int repair = Math.min(result.getDamageValue(), result.getMaxDamage() / 4);
                if (repair <= 0) {
                    resultSlots.setItem(0, ItemStack.EMPTY);
                    cost.set(0);
                    return;
                }
                while (repair > 0 && repairItemCountCost < right.getCount()) {
                    result.setDamageValue(result.getDamageValue() - repair);
                    levels++;
                    repairItemCountCost++;
                    repair = Math.min(result.getDamageValue(), result.getMaxDamage() / 4);
                }
            } else if (book || ItemStack.isSameItem(left, right) && left.isDamageableItem()) {
                if (!book && result.isDamageableItem() && result.getDamageValue() > 0) {
                    int durability = (left.getMaxDamage() - left.getDamageValue()) + (right.getMaxDamage() - right.getDamageValue())
                            + result.getMaxDamage() * 12 / 100;
                    result.setDamageValue(result.getMaxDamage() - durability);
                    levels += 2;
                }
                levels += combineEnchantments(result, right, book);
            } else {
                resultSlots.setItem(0, ItemStack.EMPTY);
                cost.set(0);
                return;
            }
        }
        if (itemName == null || itemName.isBlank()) {
            if (result.has(DataComponents.CUSTOM_NAME)) {
                result.remove(DataComponents.CUSTOM_NAME);
                levels++;
            }
        } else if (!itemName.equals(result.getHoverName().getString())) {
            result.set(DataComponents.CUSTOM_NAME, Component.literal(itemName));
            levels++;
        }
        // Minecraft adds the prior-work cost carried by both inputs to these levels and caps a
        // rename-only cost at 39; this stub does neither, so the cost is just the levels counted
        // above.
        cost.set(levels);
        if (levels <= 0 || cost.get() >= 40 && !player.getAbilities().instabuild) {
            result = ItemStack.EMPTY;
        }
        resultSlots.setItem(0, result);
        broadcastChanges();
    }

    /** The right item's enchantments onto the result; the levels they cost, halved from a book. */
    private static int combineEnchantments(ItemStack result, ItemStack right, boolean book) {
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(EnchantmentHelper.getEnchantmentsForCrafting(result));
        int levels = 0;
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : EnchantmentHelper.getEnchantmentsForCrafting(right).entrySet()) {
            Holder<Enchantment> enchantment = entry.getKey();
            // Minecraft also skips an enchantment the left item cannot take unless it is a book or
            // the player is in creative; this stub checks only compatibility with the enchantments
            // already present.
            boolean compatible = true;
            for (Holder<Enchantment> present : enchantments.keySet()) {
                if (!present.equals(enchantment) && !Enchantment.areCompatible(enchantment, present)) {
                    compatible = false;
                    levels++;
                }
            }
            if (!compatible) continue;
            int present = enchantments.getLevel(enchantment);
            int level = present == entry.getIntValue() ? present + 1 : Math.max(present, entry.getIntValue());
            level = Math.min(level, enchantment.value().getMaxLevel());
            enchantments.set(enchantment, level);
            levels += (book ? Math.max(1, enchantment.value().getAnvilCost() / 2) : enchantment.value().getAnvilCost()) * level;
        }
        EnchantmentHelper.setEnchantments(result, enchantments.toImmutable());
        return levels;
    }
}
