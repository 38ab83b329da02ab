// Stand-in for Minecraft 1.21.1: the registered block colours, per block.
package net.minecraft.client.color.block;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BlockColors {
    private final Map<Block, BlockColor> blockColors = new HashMap<>();

    public void register(BlockColor color, Block... blocks) { for (Block block : blocks) blockColors.put(block, color); }

    public int getColor(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos, int tintIndex) {
        BlockColor color = blockColors.get(state.getBlock());
        return color == null ? -1 : color.getColor(state, level, pos, tintIndex);
    }
}
