// Stand-in for Minecraft 1.20.1: the overlay drawn on a model (hurt tint), here only "none".
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /**
     * Zero here, unlike the game's packed value.
     */
    public static final int f_118083_ = 0;
}
