// Stand-in for Minecraft 1.21.1: a diode; FACING points at the input, the output leaves through the opposite side.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.ticks.TickPriority;

import org.jetbrains.annotations.Nullable;

/**
 * Minecraft's diode also sets its facing from the player's direction in getStateForPlacement and
 * needs a sturdy block below; neither is overridden here.
 */
public abstract class DiodeBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    protected DiodeBlock(Properties properties) { super(properties); }

    @Override
    protected abstract MapCodec<? extends DiodeBlock> codec();

    protected abstract int getDelay(BlockState state);

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (isLocked(level, pos, state)) return;
        boolean powered = state.getValue(POWERED);
        boolean shouldTurnOn = shouldTurnOn(level, pos, state);
        if (powered && !shouldTurnOn) {
            level.setBlock(pos, state.setValue(POWERED, false), 2);
        } else if (!powered) {
            level.setBlock(pos, state.setValue(POWERED, true), 2);
            if (!shouldTurnOn) level.scheduleTick(pos, this, getDelay(state), TickPriority.VERY_HIGH);
        }
    }

    @Override
    protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return state.getSignal(level, pos, direction);
    }

    @Override
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        if (!state.getValue(POWERED)) return 0;
        return state.getValue(FACING) == direction ? getOutputSignal(level, pos, state) : 0;
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        // neighborChanged does no survival check here; Minecraft's diode checks canSurvive first
        // and breaks itself when that fails.
        checkTickOnNeighbor(level, pos, state);
    }

    protected void checkTickOnNeighbor(Level level, BlockPos pos, BlockState state) {
        if (isLocked(level, pos, state)) return;
        boolean powered = state.getValue(POWERED);
        if (powered != shouldTurnOn(level, pos, state) && !level.getBlockTicks().willTickThisTick(pos, this)) {
            TickPriority priority = TickPriority.HIGH;
            if (shouldPrioritize(level, pos, state)) priority = TickPriority.EXTREMELY_HIGH;
            else if (powered) priority = TickPriority.VERY_HIGH;
            level.scheduleTick(pos, this, getDelay(state), priority);
        }
    }

    public boolean isLocked(LevelReader level, BlockPos pos, BlockState state) { return false; }

    protected boolean shouldTurnOn(Level level, BlockPos pos, BlockState state) { return getInputSignal(level, pos, state) > 0; }

    protected int getInputSignal(Level level, BlockPos pos, BlockState state) {
        Direction facing = state.getValue(FACING);
        // Minecraft also takes the power level of redstone wire behind the diode when this signal
        // is under 15.
        return level.getSignal(pos.relative(facing), facing);
    }

    protected int getAlternateSignal(SignalGetter level, BlockPos pos, BlockState state) {
        Direction facing = state.getValue(FACING);
        Direction clockWise = facing.getClockWise();
        Direction counterClockWise = facing.getCounterClockWise();
        boolean diodesOnly = sideInputDiodesOnly();
        return Math.max(level.getControlInputSignal(pos.relative(clockWise), clockWise, diodesOnly),
                level.getControlInputSignal(pos.relative(counterClockWise), counterClockWise, diodesOnly));
    }

    @Override
    protected boolean isSignalSource(BlockState state) { return true; }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        if (shouldTurnOn(level, pos, state)) level.scheduleTick(pos, this, 1);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        updateNeighborsInFront(level, pos, state);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!movedByPiston && !state.is(newState.getBlock())) {
            super.onRemove(state, level, pos, newState, movedByPiston);
            updateNeighborsInFront(level, pos, state);
        }
    }

    protected void updateNeighborsInFront(Level level, BlockPos pos, BlockState state) {
        Direction facing = state.getValue(FACING);
        BlockPos frontPos = pos.relative(facing.getOpposite());
        // NeoForge first posts a neighbour-notify event that can cancel these updates; none is
        // posted here.
        level.neighborChanged(frontPos, this, pos);
        level.updateNeighborsAtExceptFromFacing(frontPos, this, facing);
    }

    protected boolean sideInputDiodesOnly() { return false; }

    protected int getOutputSignal(BlockGetter level, BlockPos pos, BlockState state) { return 15; }

    public static boolean isDiode(BlockState state) { return state.getBlock() instanceof DiodeBlock; }

    protected boolean shouldPrioritize(BlockGetter level, BlockPos pos, BlockState state) {
        Direction front = state.getValue(FACING).getOpposite();
        BlockState frontState = level.getBlockState(pos.relative(front));
        return isDiode(frontState) && frontState.getValue(FACING) != front;
    }
}
