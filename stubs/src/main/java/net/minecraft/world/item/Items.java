// Stand-in for Minecraft's Items (see README): the few items the jobs use.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class Items {
    public static final Item DIAMOND = new Item("Diamond");
    public static final Item IRON_INGOT = new Item("Iron Ingot");
    public static final Item ENCHANTED_BOOK = new Item("Enchanted Book");
    /**
     * 7 and 5 are the totals Minecraft's tooltips show; its modifiers add 6 and 4 to the player's
     * base 1, plus an attack speed modifier.
     */
    public static final Item DIAMOND_SWORD = new Item("Diamond Sword", 1561, DIAMOND, EquipmentSlot.MAINHAND, Attributes.ATTACK_DAMAGE, 7);
    public static final Item DIAMOND_PICKAXE = new Item("Diamond Pickaxe", 1561, DIAMOND, EquipmentSlot.MAINHAND, Attributes.ATTACK_DAMAGE, 5);
    public static final Item IRON_HELMET = new Item("Iron Helmet", 165, IRON_INGOT, EquipmentSlot.HEAD, Attributes.ARMOR, 2);
    public static final Item IRON_CHESTPLATE = new Item("Iron Chestplate", 240, IRON_INGOT, EquipmentSlot.CHEST, Attributes.ARMOR, 6);
    public static final Item IRON_LEGGINGS = new Item("Iron Leggings", 225, IRON_INGOT, EquipmentSlot.LEGS, Attributes.ARMOR, 5);
    public static final Item IRON_BOOTS = new Item("Iron Boots", 195, IRON_INGOT, EquipmentSlot.FEET, Attributes.ARMOR, 2);
}
