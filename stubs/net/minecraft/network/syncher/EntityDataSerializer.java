// Stand-in for Minecraft 1.20.1: how a kind of synced entity value is sent.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
