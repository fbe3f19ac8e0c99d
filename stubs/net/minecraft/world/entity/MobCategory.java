// Stand-in for Minecraft 1.20.1: the spawn group of an entity type.
package net.minecraft.world.entity;

public enum MobCategory {
    MISC
}
