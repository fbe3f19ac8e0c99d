// Stand-in for Minecraft 1.20.1: the volume group a sound plays in.
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL, PLAYERS
}
