// Stand-in for Minecraft 1.21.1: the level as the block colours see it.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
}
