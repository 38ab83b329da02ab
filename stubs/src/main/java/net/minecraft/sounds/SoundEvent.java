// Stand-in for Minecraft 1.21.1: a sound (nothing plays here).
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
