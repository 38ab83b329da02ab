// Stand-in for Minecraft 1.21.1: an advancement criterion (recipe advancements are not written here, so it is only held).
package net.minecraft.advancements;

public record Criterion<T>(T triggerInstance) {
}
