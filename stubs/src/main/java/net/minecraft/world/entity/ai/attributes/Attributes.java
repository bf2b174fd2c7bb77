// Stand-in for Minecraft's Attributes (see README).
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute ARMOR = new Attribute("generic.armor");
    public static final Attribute ATTACK_DAMAGE = new Attribute("generic.attack_damage");
}
