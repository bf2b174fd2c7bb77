/*
 * On the client, each player tick collects the names of broken armor and held items and shows them
 * in one red action-bar message, if the client setting allows it. MESSAGE_COOLDOWN, keyed by
 * player UUID, limits that message to once per second even though the check runs every tick.
 */
package net.selvevik.BetterItemBreaking.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.selvevik.BetterItemBreaking.config.BIBConfig;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "betteritembreaking", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class BrokenItemNotifier {

    /**
     * Holds the last send time in milliseconds for each player UUID; entries are overwritten but
     * never removed.
     */
    private static final Map<UUID, Long> MESSAGE_COOLDOWN = new HashMap<>();

    private static boolean isBroken(ItemStack stack) {
        return !stack.isEmpty() && stack.isDamageableItem() && stack.getDamageValue() >= stack.getMaxDamage();
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Runs only on the client side, where displayClientMessage shows the text locally.
        if (!player.level().isClientSide()) return;

        if (!BIBConfig.CLIENT.showBrokenNotification.get()) return;

        List<Component> brokenItems = new ArrayList<>();

        // Empty armor slots fail isBroken and are skipped.
        for (ItemStack armor : player.getArmorSlots()) {
            if (isBroken(armor)) {
                brokenItems.add(armor.getHoverName().copy());
            }
        }

        if (isBroken(player.getMainHandItem())) {
            brokenItems.add(player.getMainHandItem().getHoverName().copy());
        }
        if (isBroken(player.getOffhandItem())) {
            brokenItems.add(player.getOffhandItem().getHoverName().copy());
        }

        if (!brokenItems.isEmpty()) {
            showBrokenMessage(player, brokenItems);
        }
    }

    private static void showBrokenMessage(Player player, List<Component> items) {
        long now = System.currentTimeMillis();
        UUID uuid = player.getUUID();
        // With a previous send at 10,000 ms, a tick at 10,600 ms returns early and a tick at
        // 11,000 ms sends again.
        if (MESSAGE_COOLDOWN.containsKey(uuid) && now - MESSAGE_COOLDOWN.get(uuid) < 1000) {
            return;
        }
        MESSAGE_COOLDOWN.put(uuid, now);

        MutableComponent message = Component.empty();
        // Names are joined by ", " with no separator after the last one, so two items give
        // "Helmet, Sword are broken!" and one item uses "is" instead.
        for (int i = 0; i < items.size(); i++) {
            message.append(items.get(i).copy().withStyle(ChatFormatting.RED));
            if (i < items.size() - 1) {
                message.append(Component.literal(", "));
            }
        }
        message.append(Component.literal(items.size() == 1 ? " is broken!" : " are broken!")
                .withStyle(ChatFormatting.RED));

        // Passing true shows the message in the action bar above the hotbar rather than in chat.
        player.displayClientMessage(message, true);
    }
}
