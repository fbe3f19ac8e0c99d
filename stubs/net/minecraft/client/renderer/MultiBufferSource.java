// Stand-in for Minecraft 1.20.1: where drawn vertices go (a type only here).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
