// Stand-in for Minecraft 1.21.1: scheduled tick priorities, the first runs first.
package net.minecraft.world.ticks;

public enum TickPriority {
    EXTREMELY_HIGH, VERY_HIGH, HIGH, NORMAL
}
