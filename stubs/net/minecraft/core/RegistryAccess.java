// Stand-in for Minecraft 1.20.1: the game's registries, only passed around here.
package net.minecraft.core;

public class RegistryAccess {
}
