// Stand-in for Minecraft 1.20.1: an enchantment (a type only here).
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
