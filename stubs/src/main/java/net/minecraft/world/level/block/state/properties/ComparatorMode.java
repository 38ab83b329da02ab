// Stand-in for Minecraft 1.21.1: the comparator's two modes.
package net.minecraft.world.level.block.state.properties;

public enum ComparatorMode {
    COMPARE, SUBTRACT
}
