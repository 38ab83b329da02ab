/*
 * Does the same job as the standing analog torch but mounted on a wall: its POWER is 15 minus the
 * signal from the block it hangs on, which is found one step opposite FACING. A change to that
 * block schedules a tick two ticks later. The tick either applies the new level or, through the
 * shared burnout check, turns the torch off for 160 ticks. It uses the same per-level history as
 * the standing torch, and that history is counted by position.
 */
package ru.elririo.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RedstoneWallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import org.jetbrains.annotations.NotNull;

public class AnalogWallTorchBlock extends RedstoneWallTorchBlock {
    public static final IntegerProperty POWER = BlockStateProperties.POWER;

    public AnalogWallTorchBlock(Properties properties) {
        super(properties);
        
        // NORTH is only a default; the placed state sets the real facing.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(LIT, true)
                .setValue(POWER, 15));
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, LIT, POWER);
    }

    public int getSignal(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull Direction direction) {
        // The side equal to FACING gets no signal; every other side gets the stored POWER.
        if (direction == state.getValue(FACING)) return 0;
        return state.getValue(POWER);
    }

    public void neighborChanged(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Block block, @NotNull BlockPos neighborPos, boolean isMoving) {
        if (!level.isClientSide) {
            // FACING points away from the wall, so its opposite leads back to the supporting
            // block.
            Direction direction = state.getValue(FACING).getOpposite();
            BlockPos wallPos = pos.relative(direction);
            
            // Changes to any other neighbor are ignored.
            if (wallPos.equals(neighborPos)) {
                int inputPower = level.getSignal(wallPos, direction);
                int expectedOutput = 15 - inputPower;

                if (state.getValue(POWER) != expectedOutput) {
                    level.scheduleTick(pos, this, 2);
                }
            }
        }
    }

    public void tick(@NotNull BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        Direction direction = state.getValue(FACING).getOpposite();
        BlockPos wallPos = pos.relative(direction);
        int inputPower = level.getSignal(wallPos, direction);
        int expectedOutput = 15 - inputPower;
        boolean expectedLit = expectedOutput > 0;

        if (state.getValue(POWER) != expectedOutput) {
            // Uses the standing torch's history, so wall and standing torches in one level are
            // counted in the same list.
            if (AnalogTorchBlock.isCustomToggledTooFrequently(level, pos)) {
                level.levelEvent(1502, pos, 0);
                level.setBlock(pos, state.setValue(POWER, 0).setValue(LIT, false), Block.UPDATE_ALL);
                // After 160 ticks the old entries have left the 60-tick window, so this retry can
                // relight the torch.
                level.scheduleTick(pos, state.getBlock(), 160);
                return;
            }
            
            level.setBlock(pos, state.setValue(POWER, expectedOutput).setValue(LIT, expectedLit), Block.UPDATE_ALL);
        }
    }
}
