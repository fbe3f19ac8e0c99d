// Stand-in for Minecraft 1.20.1: the particles the mod adds.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123744_ = new ParticleOptions();
    public static final ParticleOptions f_175821_ = new ParticleOptions();
}
