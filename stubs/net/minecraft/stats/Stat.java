// Stand-in for Minecraft 1.20.1: one counted statistic, such as an item used.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
