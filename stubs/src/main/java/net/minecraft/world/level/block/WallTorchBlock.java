// Stand-in for Minecraft 1.21.1: the wall torch's FACING property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.*;

public class WallTorchBlock {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
}
