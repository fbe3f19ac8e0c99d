// Stand-in for Minecraft 1.20.1: the trident's item class, which the pans extend.
package net.minecraft.world.item;

/**
 * Adds none of Minecraft's trident use, throw or attack behaviour.
 */
public class TridentItem extends Item {
    public TridentItem(Item.Properties properties) {
        super(properties);
    }
}
