// Stand-in for Minecraft 1.21.1: redstone signals between blocks; stone is the one conductor here.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

public interface SignalGetter extends BlockGetter {
    default int getDirectSignal(BlockPos pos, Direction direction) { return getBlockState(pos).getDirectSignal(this, pos, direction); }

    default int getDirectSignalTo(BlockPos pos) {
        int signal = 0;
        for (Direction direction : Direction.values()) { signal = Math.max(signal, getDirectSignal(pos.relative(direction), direction)); }
        return signal;
    }

    default int getControlInputSignal(BlockPos pos, Direction direction, boolean diodesOnly) {
        BlockState state = getBlockState(pos);
        if (diodesOnly) return DiodeBlock.isDiode(state) ? getDirectSignal(pos, direction) : 0;
        if (state.is(Blocks.REDSTONE_BLOCK)) return 15;
        // Redstone wire has no case here, where Minecraft reads the wire's power before this
        // signal-source test.
        return state.isSignalSource() ? getDirectSignal(pos, direction) : 0;
    }

    // the signal the block at pos gives to its neighbour at pos.relative(direction.getOpposite())
    default int getSignal(BlockPos pos, Direction direction) {
        BlockState state = getBlockState(pos);
        int signal = state.getSignal(this, pos, direction);
        return state.is(Blocks.STONE) ? Math.max(signal, getDirectSignalTo(pos)) : signal;
    }
}
