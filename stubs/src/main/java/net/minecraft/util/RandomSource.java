// Stand-in for Minecraft 1.21.1: the random source handed to block ticks (the mod's blocks draw nothing).
package net.minecraft.util;

public interface RandomSource {
    static RandomSource create() {
        return new RandomSource() { }; }
}
