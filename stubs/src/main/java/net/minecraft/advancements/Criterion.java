// Stand-in for Minecraft 1.21.1: an advancement criterion (only held: no advancements are written).
package net.minecraft.advancements;

public record Criterion<T>(T triggerInstance) {
}
