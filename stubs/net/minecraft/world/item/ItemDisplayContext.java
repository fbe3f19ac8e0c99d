// Stand-in for Minecraft 1.20.1: the display an item model is drawn with.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    GROUND
}
