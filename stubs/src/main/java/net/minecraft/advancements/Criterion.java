// Stand-in for Minecraft 1.21.1: an advancement criterion (held only: no advancements are written).
package net.minecraft.advancements;

public record Criterion<T>(T triggerInstance) {
}
