// Stand-in for Minecraft 1.21.1: places the standing block on a top face, the wall block on a side.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class StandingAndWallBlockItem extends BlockItem {
    protected final Block wallBlock;

    public StandingAndWallBlockItem(Block block, Block wallBlock, Properties properties, Direction attachmentDirection) {
        super(block, properties);
        this.wallBlock = wallBlock;
        BY_BLOCK.put(wallBlock, this);
    }

    @Override
    @Nullable
    protected BlockState getPlacementState(BlockPlaceContext context) {
        // Ignores attachmentDirection and support; Minecraft's item asks getStateForPlacement and
        // keeps the first state that can survive.
        Direction face = context.getClickedFace();
        if (face == Direction.UP) return getBlock().defaultBlockState();
        return face == Direction.DOWN ? null : wallBlock.defaultBlockState().setValue(WallTorchBlock.FACING, face);
    }
}
