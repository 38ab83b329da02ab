/*
 * Makes a redstone torch that inverts an analog signal: its POWER is 15 minus the signal from the
 * block below, and it is LIT only while that result is above zero. A change to the block below
 * schedules a tick two ticks later, and that tick applies the new level. Each level change is
 * first checked against a per-level history of recent changes, so a torch that changes too often
 * within 60 ticks goes dark and retries after 160 ticks.
 */
package ru.elririo.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RedstoneTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import org.jetbrains.annotations.NotNull;

public class AnalogTorchBlock extends RedstoneTorchBlock {
    public static final IntegerProperty POWER = BlockStateProperties.POWER;

    /**
     * One recorded level change: the torch's position and the level's game time when it happened.
     */
    public record TorchToggle(BlockPos pos, long time) {}
    /**
     * One history list per level, shared by every torch that calls the check below, including the
     * wall variant; weak keys let an entry be dropped once its level is no longer otherwise
     * referenced.
     */
    public static final Map<BlockGetter, List<TorchToggle>> CUSTOM_BURNOUT_MAP = new WeakHashMap<>();

    // Burns out when the torch at pos toggled more than 8 times within the last 60 ticks
    public static boolean isCustomToggledTooFrequently(Level level, BlockPos pos) {
        List<TorchToggle> list = CUSTOM_BURNOUT_MAP.computeIfAbsent(level, k -> new ArrayList<>());
        long gameTime = level.getGameTime();
        // Prunes stale entries for all positions, not just this one; an entry exactly 60 ticks old
        // is kept, so at time 61 the entry from time 0 goes but the one from time 1 stays.
        list.removeIf(toggle -> gameTime - toggle.time() > 60L);
        
        long toggleCount = list.stream().filter(toggle -> toggle.pos().equals(pos)).count();
        // A refused change is not recorded: after nine changes recorded at ticks 0 to 8, a tenth
        // at tick 9 counts 9 and returns true.
        if (toggleCount > 8) {
            return true;
        }
        list.add(new TorchToggle(pos, gameTime));
        return false;
    }

    public AnalogTorchBlock(Properties properties) {
        super(properties);
        
        // Full power with no input, matching 15 minus 0.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(LIT, true)
                .setValue(POWER, 15));
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIT, POWER);
    }

    /**
     * Gives nothing upward; every other side gets the stored POWER.
     */
    public int getSignal(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull Direction direction) {
        if (direction == Direction.UP) return 0;
        return state.getValue(POWER);
    }

    public void neighborChanged(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Block block, @NotNull BlockPos neighborPos, boolean isMoving) {
        // Only the block directly below is the input, and only the server schedules the update.
        if (!level.isClientSide && pos.below().equals(neighborPos)) {
            int inputPower = level.getSignal(pos.below(), Direction.DOWN);
            int expectedOutput = 15 - inputPower;

            if (state.getValue(POWER) != expectedOutput) {
                level.scheduleTick(pos, this, 2);
            }
        }
    }

    public void tick(@NotNull BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        int inputPower = level.getSignal(pos.below(), Direction.DOWN);
        int expectedOutput = 15 - inputPower;
        boolean expectedLit = expectedOutput > 0;

        if (state.getValue(POWER) != expectedOutput) {
            if (isCustomToggledTooFrequently(level, pos)) {
                level.levelEvent(1502, pos, 0); // 1502 - звук погасания факела
                level.setBlock(pos, state.setValue(POWER, 0).setValue(LIT, false), Block.UPDATE_ALL);
                // By the time this tick runs, the 160-tick delay has aged this torch's entries
                // past the 60-tick window, so the next check prunes them and lets the torch
                // relight.
                level.scheduleTick(pos, state.getBlock(), 160);
                return;
            }
            
            level.setBlock(pos, state.setValue(POWER, expectedOutput).setValue(LIT, expectedLit), Block.UPDATE_ALL);
        }
    }
}
