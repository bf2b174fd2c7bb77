/*
 * Exercises broken items in a fresh test game that has both a client player and a server player.
 * It covers damage that stops at the maximum, a break effect counted in the level's effects list
 * and marked by the BREAK_TRIGGERED component, enchantment levels and attribute modifiers that
 * read as gone, and the action bar warning. In these tests effects and marks appear only for the
 * server player, and warnings only for the client player.
 */
package net.selvevik.BetterItemBreaking;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.selvevik.BetterItemBreaking.config.BIBConfig;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Broken items stay, play the break effect once, lose enchantments and attributes, and warn. */
class BrokenItemTest {
    private Minecraft game;

    @BeforeEach
    void start() throws Exception {
        game = TestGame.fresh();
    }

    /**
     * Broken here means damage set to the item's maximum; the stack is returned so a test can
     * inspect the same object that is equipped.
     */
    private static ItemStack equip(Player player, EquipmentSlot slot, Item item, boolean broken) {
        ItemStack stack = new ItemStack(item);
        stack.setDamageValue(broken ? item.getMaxDamage() : 0);
        player.setItemSlot(slot, stack);
        return stack;
    }

    @Test
    void itemTakingItsLastDamageStaysBroken() {
        ItemStack sword = equip(game.serverPlayer, EquipmentSlot.MAINHAND, Items.DIAMOND_SWORD, false);
        sword.hurtAndBreak(1560, game.serverPlayer, EquipmentSlot.MAINHAND);
        // The first 1560 damage leaves the sword one short of its maximum of 1561, still intact.
        assertEquals(1560, sword.getDamageValue());
        sword.hurtAndBreak(5, game.serverPlayer, EquipmentSlot.MAINHAND);
        // a dispenser's or an enchantment effect's damage, with no entity
        sword.hurtAndBreak(5, (ServerLevel) game.serverPlayer.level(), null, item -> fail("destroyed"));
        assertFalse(sword.isEmpty());
        // Both later hits push past the maximum, yet the damage stops at 1561 and the same stack
        // stays in the main hand.
        assertEquals(1561, sword.getDamageValue());
        assertSame(sword, game.serverPlayer.getMainHandItem());
    }

    @Test
    void breakEffectPlaysOnceUntilRepaired() {
        ItemStack sword = equip(game.serverPlayer, EquipmentSlot.MAINHAND, Items.DIAMOND_SWORD, true);
        game.tick();
        game.tick();
        // Two ticks with the sword broken give only one effect, because the component marks the
        // sword as already triggered.
        assertEquals(1, game.serverPlayer.level().effects.size());
        assertTrue(sword.getOrDefault(ModDataComponents.BREAK_TRIGGERED.get(), false));

        sword.setDamageValue(100);
        game.tick();
        // Repairing below the maximum clears the mark on the next tick, so breaking the sword
        // again adds a second effect to the list.
        assertFalse(sword.has(ModDataComponents.BREAK_TRIGGERED.get()));
        sword.setDamageValue(sword.getMaxDamage());
        game.tick();
        assertEquals(2, game.serverPlayer.level().effects.size());
    }

    @Test
    void everyEquippedSlotTriggers() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            equip(game.serverPlayer, slot, Items.IRON_HELMET, true);
        }
        game.tick();
        assertEquals(6, game.serverPlayer.level().effects.size());
    }

    @Test
    void effectOffMarksWithoutEffectAndClientTickDoesNothing() {
        SyncedServerConfig.breakingEffect = false;
        ItemStack sword = equip(game.serverPlayer, EquipmentSlot.MAINHAND, Items.DIAMOND_SWORD, true);
        ItemStack clientSword = equip(game.player, EquipmentSlot.MAINHAND, Items.DIAMOND_SWORD, true);
        game.tick();
        assertTrue(game.serverPlayer.level().effects.isEmpty());
        // With the effect turned off the item is still marked, while the client player's sword is
        // never marked.
        assertTrue(sword.has(ModDataComponents.BREAK_TRIGGERED.get()));
        assertFalse(clientSword.has(ModDataComponents.BREAK_TRIGGERED.get()));
    }

    @Test
    void brokenItemHasNoEnchantmentLevels() {
        ItemStack sword = equip(game.serverPlayer, EquipmentSlot.MAINHAND, Items.DIAMOND_SWORD, false);
        sword.enchant(Enchantments.SHARPNESS, 3);
        sword.enchant(Enchantments.UNBREAKING, 2);
        assertEquals(3, sword.getEnchantmentLevel(Enchantments.SHARPNESS));
        sword.setDamageValue(sword.getMaxDamage());
        // At maximum damage the levels read as 0, Unbreaking included.
        assertEquals(0, sword.getEnchantmentLevel(Enchantments.SHARPNESS));
        assertEquals(0, sword.getEnchantmentLevel(Enchantments.UNBREAKING));
    }

    @Test
    void brokenItemHasNoAttributeModifiers() {
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        List<Double> amounts = new ArrayList<>();
        sword.forEachModifier(EquipmentSlot.MAINHAND, (attribute, modifier) -> amounts.add(modifier.amount()));
        sword.setDamageValue(sword.getMaxDamage());
        sword.forEachModifier(EquipmentSlot.MAINHAND, (attribute, modifier) -> amounts.add(modifier.amount()));
        // Both passes add to one list, so a single 7.0 means the intact sword gave one modifier
        // and the broken sword gave none.
        assertEquals(List.of(7.0), amounts);
    }

    @Test
    void clientWarnsOfOneBrokenItemInRed() {
        equip(game.player, EquipmentSlot.MAINHAND, Items.DIAMOND_SWORD, true);
        game.tick();
        assertEquals(1, game.player.actionBar.size());
        MutableComponent message = (MutableComponent) game.player.actionBar.get(0);
        assertEquals("Diamond Sword is broken!", message.getString());
        for (Component part : message.getSiblings()) {
            // Every sibling of the message must be red, and the server player gets no warning.
            assertEquals(ChatFormatting.RED, ((MutableComponent) part).getColor());
        }
        assertTrue(game.serverPlayer.actionBar.isEmpty());
    }

    @Test
    void twoBrokenItemsOnceASecond() {
        equip(game.player, EquipmentSlot.MAINHAND, Items.DIAMOND_SWORD, true);
        equip(game.player, EquipmentSlot.HEAD, Items.IRON_HELMET, true);
        equip(game.player, EquipmentSlot.FEET, Items.IRON_BOOTS, false);
        game.tick();
        game.tick();
        // Two ticks still give only one message, which names both broken items on one line and
        // leaves out the intact boots.
        assertEquals(1, game.player.actionBar.size());
        assertEquals("Iron Helmet, Diamond Sword are broken!", game.player.actionBar.get(0).getString());
    }

    @Test
    void noWarningWhenOffOrNothingBroken() {
        // The first tick, with nothing broken, must add nothing; the option is then turned off
        // before a sword breaks.
        game.tick();
        BIBConfig.CLIENT.showBrokenNotification.set(false);
        equip(game.player, EquipmentSlot.MAINHAND, Items.DIAMOND_SWORD, true);
        game.tick();
        assertTrue(game.player.actionBar.isEmpty());
    }
}
