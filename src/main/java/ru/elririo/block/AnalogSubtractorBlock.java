/*
 * Implements a diode that subtracts a configurable SUBTRACT_VALUE from the rear input, or adds it
 * when LOGIC_INVERTED is set, clamping the result to 0-15. Right-clicking steps the value and
 * refreshes at once. Otherwise, checkTickOnNeighbor schedules a 2-tick refresh when the recomputed
 * level differs from the one in the AnalogSubtractorBlockEntity. forceRefreshOutputState stores
 * the clamped result, and getSignal applies SIGNAL_INVERTED only when emitting, so the stored
 * value and POWERED stay uninverted.
 */
package ru.elririo.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DiodeBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.ticks.TickPriority;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.elririo.block.entity.AnalogSubtractorBlockEntity;

public class AnalogSubtractorBlock extends DiodeBlock implements EntityBlock {
    /**
     * Amount to subtract or add, from 0 to 15, kept in the blockstate so that clicks can change
     * it.
     */
    public static final IntegerProperty SUBTRACT_VALUE = IntegerProperty.create("subtract_value", 0, 15);
    public static final BooleanProperty SIGNAL_INVERTED = BooleanProperty.create("signal_inverted");
    /**
     * Switches the operation from subtraction to addition, whereas SIGNAL_INVERTED flips the
     * emitted level.
     */
    public static final BooleanProperty LOGIC_INVERTED = BooleanProperty.create("logic_inverted");
    public static final MapCodec<AnalogSubtractorBlock> CODEC = simpleCodec(AnalogSubtractorBlock::new);

    @Override
    protected @NotNull MapCodec<AnalogSubtractorBlock> codec() {
        return CODEC;
    }

    public AnalogSubtractorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
            .setValue(FACING, Direction.NORTH)
            .setValue(POWERED, false)
            .setValue(SUBTRACT_VALUE, 0)
            .setValue(SIGNAL_INVERTED, false)
            .setValue(LOGIC_INVERTED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, POWERED, SUBTRACT_VALUE, SIGNAL_INVERTED, LOGIC_INVERTED);
    }

    @Override
    protected int getDelay(@NotNull BlockState state) {
        return 2;
    }

    @Override
    protected @NotNull InteractionResult useWithoutItem(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                                       @NotNull Player player, @NotNull BlockHitResult hitResult) {
        if (!player.getAbilities().mayBuild) {
            return InteractionResult.PASS;
        } else {
            int currentVal = state.getValue(SUBTRACT_VALUE);
            // Wraps in both directions: clicking at 15 gives 0, and sneak-clicking at 0 gives (0 -
            // 1 + 16) % 16 = 15.
            int newVal = player.isShiftKeyDown() ? (currentVal - 1 + 16) % 16 : (currentVal + 1) % 16;

            BlockState newState = state.setValue(SUBTRACT_VALUE, newVal);
            level.setBlock(pos, newState, Block.UPDATE_ALL);
            // The null player argument means the click is played for everyone nearby, including
            // the player who clicked.
            level.playSound(null, pos, SoundEvents.COMPARATOR_CLICK, SoundSource.BLOCKS, 0.3F, 0.55F);

            // Refreshes right away with the new state instead of waiting for a scheduled tick.
            forceRefreshOutputState(level, pos, newState);

            return InteractionResult.sidedSuccess(level.isClientSide);
        }
    }

    private int customCalculateOutputSignal(Level level, BlockPos pos, BlockState state) {
        int input = getInputSignal(level, pos, state);
        int subtractVal = state.getValue(SUBTRACT_VALUE);

        int rawOutput;
        if (state.getValue(LOGIC_INVERTED)) {
            rawOutput = input + subtractVal;
        } else {
            rawOutput = input - subtractVal;
        }

        // Clamped to the redstone range: input 12 with value 5 gives 7, and input 3 with value 5
        // gives 0. With LOGIC_INVERTED, 12 plus 5 gives 15.
        return Math.max(0, Math.min(15, rawOutput));
    }

    @Override
    public int getSignal(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull Direction direction) {
        if (state.getValue(FACING) == direction) {
            BlockEntity be = level.getBlockEntity(pos);
            if (be instanceof AnalogSubtractorBlockEntity asbe) {
                int rawOutput = asbe.getOutputSignal();
                // Inversion is applied here to the stored value, so stored 7 emits 8, and stored 0
                // emits 15 while POWERED stays false.
                return state.getValue(SIGNAL_INVERTED) ? (15 - rawOutput) : rawOutput;
            }
        }
        return 0;
    }

    public void forceRefreshOutputState(Level level, BlockPos pos, BlockState state) {
        int expectedSignal = customCalculateOutputSignal(level, pos, state);

        BlockEntity blockentity = level.getBlockEntity(pos);
        int currentSignal = 0;
        if (blockentity instanceof AnalogSubtractorBlockEntity asbe) {
            currentSignal = asbe.getOutputSignal();
            // The old value is read before it is overwritten, so the comparison below can tell
            // whether anything changed.
            asbe.setOutputSignal(expectedSignal);
        }

        // Nothing is updated or notified when the stored level is unchanged.
        if (currentSignal != expectedSignal) {
            // Горит при любом ненулевом сигнале
            boolean shouldBePowered = expectedSignal > 0;
            boolean isPowered = state.getValue(POWERED);

            if (isPowered && !shouldBePowered) {
                // UPDATE_CLIENTS only resyncs the model; neighbors are told through
                // updateNeighborsInFront below instead.
                level.setBlock(pos, state.setValue(POWERED, false), Block.UPDATE_CLIENTS);
            } else if (!isPowered && shouldBePowered) {
                level.setBlock(pos, state.setValue(POWERED, true), Block.UPDATE_CLIENTS);
            }

            // Passes the incoming state; FACING, which the front update relies on, is the same in
            // the new state.
            this.updateNeighborsInFront(level, pos, state);
        }
    }

    @Override
    public void tick(@NotNull BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        forceRefreshOutputState(level, pos, state);
    }

    @Override
    protected void checkTickOnNeighbor(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state) {
        // Skipped when this position already has a tick due now, which avoids duplicate
        // scheduling.
        if (!level.getBlockTicks().willTickThisTick(pos, this)) {
            int expectedSignal = customCalculateOutputSignal(level, pos, state);
            BlockEntity blockentity = level.getBlockEntity(pos);
            int currentSignal = blockentity instanceof AnalogSubtractorBlockEntity asbe ? asbe.getOutputSignal() : 0;

            // Any change in level, not only on/off, schedules a refresh 2 game ticks later,
            // matching getDelay.
            if (expectedSignal != currentSignal) {
                TickPriority tickpriority = this.shouldPrioritize(level, pos, state) ? TickPriority.HIGH : TickPriority.NORMAL;
                level.scheduleTick(pos, this, 2, tickpriority);
            }
        }
    }
    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new AnalogSubtractorBlockEntity(pos, state);
    }
}
