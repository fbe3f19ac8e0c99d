// Stand-in for Minecraft 1.20.1: what using an item answers.
package net.minecraft.world;

public enum InteractionResult {
    PASS, CONSUME
}
