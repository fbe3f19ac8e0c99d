// Stand-in for Minecraft 1.20.1: makes damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSource m_269525_(Entity direct, Entity causing) {
        return new DamageSource("trident", direct, causing);
    }
}
