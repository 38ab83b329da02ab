/*
 * Implements a repeater whose output keeps the rear input's strength instead of boosting it to
 * full power, or emits its complement, 15 minus the input, when SIGNAL_INVERTED is set.
 * checkTickOnNeighbor schedules a tick after the DELAY-based delay when the recomputed level
 * differs from the one stored in the AnalogRepeaterBlockEntity. tick then runs
 * forceRefreshOutputState, which stores the level, updates POWERED and notifies neighbors.
 * getSignal only reads the stored level, and a locked repeater leaves both the stored level and
 * POWERED as they are.
 */
package ru.elririo.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.ticks.TickPriority;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.elririo.block.entity.AnalogRepeaterBlockEntity;

public class AnalogRepeaterBlock extends RepeaterBlock implements EntityBlock {
    /**
     * Extra state flag that turns the output into 15 minus the input.
     */
    public static final BooleanProperty SIGNAL_INVERTED = BooleanProperty.create("signal_inverted");
    public static final MapCodec<AnalogRepeaterBlock> CODEC = simpleCodec(AnalogRepeaterBlock::new);

    @Override
    public @NotNull MapCodec<RepeaterBlock> codec() {
        // RepeaterBlock fixes the return type as MapCodec<RepeaterBlock>, and generics are
        // invariant, so the cast goes through a wildcard; the codec still builds
        // AnalogRepeaterBlock instances.
        return (MapCodec<RepeaterBlock>) (MapCodec<?>) CODEC;
    }

    public AnalogRepeaterBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Same properties as the base repeater plus SIGNAL_INVERTED. Each must also be listed in
        // createBlockStateDefinition below, or setValue would throw.
        this.registerDefaultState(this.stateDefinition.any()
            .setValue(FACING, Direction.NORTH)
            .setValue(DELAY, 1)
            .setValue(LOCKED, false)
            .setValue(POWERED, false)
            .setValue(SIGNAL_INVERTED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(FACING, DELAY, LOCKED, POWERED, SIGNAL_INVERTED);
    }

    // Выходной сигнал с учетом инверсии
    private int customCalculateOutputSignal(Level level, BlockPos pos, BlockState state) {
        int input = getInputSignal(level, pos, state);
        // Input 4 gives 4, or 11 when inverted; with no input, an inverted repeater emits 15.
        return state.getValue(SIGNAL_INVERTED) ? (15 - input) : input;
    }

    @Override
    public int getSignal(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull Direction direction) {
        // Only the front face, the direction equal to FACING, carries output; other faces give 0,
        // as does a missing block entity.
        if (state.getValue(FACING) == direction) {
            BlockEntity be = level.getBlockEntity(pos);
            if (be instanceof AnalogRepeaterBlockEntity arbe) {
                return arbe.getOutputSignal();
            }
        }
        return 0;
    }

    public void forceRefreshOutputState(Level level, BlockPos pos, BlockState state) {
        // While locked, nothing is stored or notified, so the output keeps its last value until
        // the lock is released and a later neighbor update schedules a tick.
        if (this.isLocked(level, pos, state)) return;

        int expected = customCalculateOutputSignal(level, pos, state);
        BlockEntity blockentity = level.getBlockEntity(pos);
        if (blockentity instanceof AnalogRepeaterBlockEntity arbe) {
            // Stored before notifying, because the neighbors read it back through getSignal.
            arbe.setOutputSignal(expected);
        }

        boolean shouldBePowered = expected > 0;
        BlockState finalState = state;

        // POWERED only records whether the level is above 0. A change from 6 to 9 leaves the state
        // alone, but the neighbors below are still notified.
        if (state.getValue(POWERED) != shouldBePowered) {
            finalState = state.setValue(POWERED, shouldBePowered);
            level.setBlock(pos, finalState, Block.UPDATE_ALL);
        }

        // Обновляем блок спереди
        Direction facing = finalState.getValue(FACING);
        // FACING points toward the input, so the output block is on the opposite side.
        BlockPos frontPos = pos.relative(facing.getOpposite());

        level.neighborChanged(frontPos, this, pos);
        level.updateNeighborsAtExceptFromFacing(frontPos, this, facing);

        // Уведомляем всех соседей
        level.updateNeighborsAt(pos, this);
    }

    @Override
    public void tick(@NotNull BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        forceRefreshOutputState(level, pos, state);
    }

    @Override
    protected void checkTickOnNeighbor(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state) {
        if (!this.isLocked(level, pos, state)) {
            int expected = customCalculateOutputSignal(level, pos, state);
            BlockEntity blockentity = level.getBlockEntity(pos);
            int current = blockentity instanceof AnalogRepeaterBlockEntity arbe ? arbe.getOutputSignal() : 0;
            // Any change of level, not just on/off, schedules a tick; the pending-tick check
            // prevents queuing a second one.
            if (expected != current && !level.getBlockTicks().willTickThisTick(pos, this)) {
                TickPriority priority = this.shouldPrioritize(level, pos, state) ? TickPriority.HIGH : TickPriority.NORMAL;
                // getDelay comes from RepeaterBlock and scales with DELAY: settings 1 to 4 give 2
                // to 8 game ticks.
                level.scheduleTick(pos, this, this.getDelay(state), priority);
            }
        }
    }

    @Override
    protected @NotNull InteractionResult useWithoutItem(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull BlockHitResult pHitResult) {
        if (!pPlayer.getAbilities().mayBuild) {
            return InteractionResult.PASS;
        } else {
            // Cycles DELAY through 1, 2, 3, 4 and back to 1. The output is not recomputed here;
            // the new delay applies to the next scheduled tick.
            pLevel.setBlock(pPos, pState.cycle(DELAY), Block.UPDATE_ALL);
            return InteractionResult.sidedSuccess(pLevel.isClientSide);
        }
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Holds the analog output level for this position.
        return new AnalogRepeaterBlockEntity(pos, state);
    }
}
