/*
 * On the server, each player tick checks the six equipment slots for stacks whose damage has
 * reached maximum. A stack that has just become broken plays the vanilla item-break effect once,
 * if the synced setting allows it, and is tagged with BREAK_TRIGGERED. Once its damage drops below
 * maximum again, the tag is removed so a later break can trigger again.
 */
package net.selvevik.BetterItemBreaking.event;

import net.selvevik.BetterItemBreaking.ModDataComponents;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "betteritembreaking", bus = EventBusSubscriber.Bus.GAME)
public class BrokenEffectTrigger {

    private static boolean isBroken(ItemStack stack) {
        // Damage 250 on an item with max 250 counts as broken, and 249 does not.
        return !stack.isEmpty() && stack.isDamageableItem() && stack.getDamageValue() >= stack.getMaxDamage();
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Skips the client copy of the player, so only the server writes the tag and fires the
        // effect.
        if (player.level().isClientSide()) return;

        processStack(player, player.getItemBySlot(EquipmentSlot.HEAD), EquipmentSlot.HEAD);
        processStack(player, player.getItemBySlot(EquipmentSlot.CHEST), EquipmentSlot.CHEST);
        processStack(player, player.getItemBySlot(EquipmentSlot.LEGS), EquipmentSlot.LEGS);
        processStack(player, player.getItemBySlot(EquipmentSlot.FEET), EquipmentSlot.FEET);
        processStack(player, player.getMainHandItem(), EquipmentSlot.MAINHAND);
        processStack(player, player.getOffhandItem(), EquipmentSlot.OFFHAND);
    }

    private static void processStack(Player player, ItemStack stack, EquipmentSlot slot) {
        if (stack.isEmpty() || !stack.isDamageableItem()) return;

        boolean broken = isBroken(stack);
        boolean triggered = stack.getOrDefault(ModDataComponents.BREAK_TRIGGERED.get(), false);

        // Mark the stack so the break effect plays only once until it is repaired
        if (broken && !triggered) {
            if (SyncedServerConfig.breakingEffect) {
                player.onEquippedItemBroken(stack.getItem(), slot);
            }
            // The tag is set even when the effect is disabled, so turning the setting on later
            // does not play it for items that are already broken.
            stack.set(ModDataComponents.BREAK_TRIGGERED.get(), true);
        } else if (!broken && triggered) {
            // Removing the component, rather than setting it to false, leaves a repaired stack
            // without it.
            stack.remove(ModDataComponents.BREAK_TRIGGERED.get());
        }
    }
}
