// Stand-in for Minecraft 1.20.1: the sounds the mod and the arrow play.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11668_ = new SoundEvent(new ResourceLocation("block.anvil.land"));
    public static final SoundEvent f_12520_ = new SoundEvent(new ResourceLocation("item.trident.throw"));
    public static final SoundEvent ARROW_HIT = new SoundEvent(new ResourceLocation("entity.arrow.hit"));
}
