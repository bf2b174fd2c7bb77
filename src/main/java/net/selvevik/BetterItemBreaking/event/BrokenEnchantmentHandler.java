/*
 * Makes a broken item report no enchantments. Whenever enchantment levels are queried for a stack
 * whose damage has reached maximum, every entry in the event's mutable enchantment set is removed.
 */
package net.selvevik.BetterItemBreaking.event;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.enchanting.GetEnchantmentLevelEvent;

@EventBusSubscriber(modid = "betteritembreaking", bus = EventBusSubscriber.Bus.GAME)
public class BrokenEnchantmentHandler {

    @SubscribeEvent
    public static void onGetEnchantmentLevel(GetEnchantmentLevelEvent event) {
        ItemStack stack = event.getStack();
        if (!isBroken(stack)) return;

        ItemEnchantments.Mutable enchantments = event.getEnchantments();
        // The always-true predicate clears every entry; an unbroken stack returns earlier and
        // keeps its levels.
        enchantments.removeIf(enchantment -> true);
    }

    private static boolean isBroken(ItemStack stack) {
        return !stack.isEmpty() && stack.isDamageableItem() && stack.getDamageValue() >= stack.getMaxDamage();
    }
}
