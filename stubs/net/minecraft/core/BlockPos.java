// Stand-in for Minecraft 1.20.1: the position of a block.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
