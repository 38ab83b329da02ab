// Stand-in for Minecraft 1.21.1: a block position.
package net.minecraft.core;

import com.mojang.serialization.Codec;

public record BlockPos(int getX, int getY, int getZ) {
    public static final Codec<BlockPos> CODEC = new Codec<>();

    public BlockPos relative(Direction direction) {
        return new BlockPos(getX + direction.getStepX(), getY + direction.getStepY(), getZ + direction.getStepZ());
    }

    public BlockPos below() { return relative(Direction.DOWN); }
}
