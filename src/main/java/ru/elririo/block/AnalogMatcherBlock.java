/*
 * Implements a diode that compares its rear input with the strongest side input. The front emits
 * 15 when the two are equal, or 0 when SIGNAL_INVERTED is set, and both side faces emit the side
 * signal minus one. Neighbor changes reach checkTickOnNeighbor, which schedules a tick only when
 * the recomputed values differ from those stored in the AnalogMatcherBlockEntity. tick then calls
 * forceRefreshOutputState, which writes the new values to the entity before touching POWERED and
 * notifying neighbors. getSignal only reads the entity, so emitted power changes only after a
 * refresh has stored it.
 */
package ru.elririo.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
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
import net.minecraft.world.ticks.TickPriority;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.elririo.block.entity.AnalogMatcherBlockEntity;

public class AnalogMatcherBlock extends DiodeBlock implements EntityBlock {
    /**
     * Blockstate flag that swaps the front result between 15 and 0; it has no effect on the side
     * outputs.
     */
    public static final BooleanProperty SIGNAL_INVERTED = BooleanProperty.create("signal_inverted");
    public static final MapCodec<AnalogMatcherBlock> CODEC = simpleCodec(AnalogMatcherBlock::new);

    @Override
    protected @NotNull MapCodec<AnalogMatcherBlock> codec() {
        return CODEC;
    }

    public AnalogMatcherBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
            .setValue(FACING, Direction.NORTH)
            .setValue(POWERED, false)
            .setValue(SIGNAL_INVERTED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, POWERED, SIGNAL_INVERTED);
    }

    @Override
    protected int getDelay(@NotNull BlockState state) {
        // Fixed delay of 2 game ticks; checkTickOnNeighbor schedules with the same literal 2
        // rather than calling this method.
        return 2;
    }

    @Override
    public boolean canConnectRedstone(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @Nullable Direction direction) {
        // Lets redstone wire connect from any face, so wire can run into the side inputs and out
        // of the side outputs, not only along the front-back axis.
        return true;
    }

    @Override
    protected boolean sideInputDiodesOnly() {
        // False makes getAlternateSignal accept any redstone source on the sides, such as wire or
        // powered blocks, not only other diodes.
        return false;
    }

    // ==========================================
    // ЛОГИКА СИГНАЛА
    // ==========================================

    private int customCalculateFrontSignal(Level level, BlockPos pos, BlockState state) {
        // Rear input and the stronger of the two side inputs, each in the range 0-15.
        int input = getInputSignal(level, pos, state);
        int side = getAlternateSignal(level, pos, state);

        // Only an exact match counts: rear 7 with side 7 gives 15, and rear 7 with side 6 gives 0.
        // With no input anywhere, 0 equals 0, so the front outputs 15.
        int rawOutput = (input == side) ? 15 : 0;

        // ИНВЕРСИЯ: меняет 15 на 0 и 0 на 15
        return state.getValue(SIGNAL_INVERTED) ? (15 - rawOutput) : rawOutput;
    }

    /**
     * Боковой выход отдает на 1 меньше, чем сигнал с боковых входов.
     */
    private int customCalculateSideSignal(Level level, BlockPos pos, BlockState state) {
        int side = getAlternateSignal(level, pos, state);
        // Side input 10 yields 9 on each side face, while 0 stays 0 because of the clamp, so the
        // side outputs are never negative.
        return Math.max(0, side - 1);
    }

    @Override
    public int getSignal(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull Direction direction) {
        Direction facing = state.getValue(FACING);
        // Returns the values last stored by forceRefreshOutputState, not a live recomputation; a
        // missing or different block entity yields 0.
        BlockEntity be = level.getBlockEntity(pos);

        if (be instanceof AnalogMatcherBlockEntity ambe) {
            // The direction equal to FACING is the front output; the rear and the vertical faces
            // fall through to 0.
            if (direction == facing) {
                return ambe.getFrontSignal();
            } else if (direction == facing.getClockWise() || direction == facing.getCounterClockWise()) {
                return ambe.getSideSignal();
            }
        }
        return 0;
    }

    @Override
    protected void updateNeighborsInFront(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state) {
        Direction facing = state.getValue(FACING);
        Direction left = facing.getCounterClockWise();
        Direction right = facing.getClockWise();

        // The output lies opposite FACING, because FACING points toward the rear input. Both side
        // blocks also receive output, so they are notified here as well, each skipping the face
        // that points back at this block.
        BlockPos frontPos = pos.relative(facing.getOpposite());
        level.neighborChanged(frontPos, this, pos);
        level.updateNeighborsAtExceptFromFacing(frontPos, this, facing);

        BlockPos leftPos = pos.relative(left);
        level.neighborChanged(leftPos, this, pos);
        level.updateNeighborsAtExceptFromFacing(leftPos, this, left.getOpposite());

        BlockPos rightPos = pos.relative(right);
        level.neighborChanged(rightPos, this, pos);
        level.updateNeighborsAtExceptFromFacing(rightPos, this, right.getOpposite());
    }

    // Включаем красный свет, если передний сигнал > 0
    @Override
    protected boolean shouldTurnOn(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state) {
        // Inherited diode code that calls this treats the block as on whenever the front emits
        // more than 0.
        return customCalculateFrontSignal(level, pos, state) > 0;
    }

    public void forceRefreshOutputState(Level level, BlockPos pos, BlockState state) {
        int expFront = customCalculateFrontSignal(level, pos, state);
        int expSide = customCalculateSideSignal(level, pos, state);

        // Store first, because the neighbor updates below call back into getSignal, which reads
        // these stored values.
        BlockEntity blockentity = level.getBlockEntity(pos);
        if (blockentity instanceof AnalogMatcherBlockEntity ambe) {
            ambe.setSignals(expFront, expSide);
        }

        boolean shouldBePowered = expFront > 0;
        BlockState finalState = state;

        // setBlock is skipped when POWERED already matches. Neighbors are still notified, because
        // an analog change such as 9 to 4 on a side leaves POWERED unchanged.
        if (state.getValue(POWERED) != shouldBePowered) {
            finalState = state.setValue(POWERED, shouldBePowered);
            level.setBlock(pos, finalState, Block.UPDATE_ALL);
        }

        // Uses finalState so the notification sees the possibly updated POWERED value.
        updateNeighborsInFront(level, pos, finalState);

        // Уведомляем всех соседей
        level.updateNeighborsAt(pos, this);
    }

    // ==========================================
    // ТИКИ
    // ==========================================

    @Override
    public void tick(@NotNull BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        // Runs once the delay scheduled in checkTickOnNeighbor has passed, and recomputes from the
        // inputs present at that moment.
        forceRefreshOutputState(level, pos, state);
    }

    @Override
    protected void checkTickOnNeighbor(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state) {
        // Skipped when a tick is already due this tick, so repeated neighbor updates do not queue
        // duplicates.
        if (!level.getBlockTicks().willTickThisTick(pos, this)) {
            int expFront = customCalculateFrontSignal(level, pos, state);
            int expSide = customCalculateSideSignal(level, pos, state);

            BlockEntity blockentity = level.getBlockEntity(pos);
            // Without a matching block entity, both current values are taken as 0, so any nonzero
            // expected value schedules a tick.
            int curFront = 0;
            int curSide = 0;

            if (blockentity instanceof AnalogMatcherBlockEntity ambe) {
                curFront = ambe.getFrontSignal();
                curSide = ambe.getSideSignal();
            }

            // Compares stored values rather than POWERED, so a side change from 9 to 4 also
            // triggers a refresh even though the lamp stays the same.
            if (expFront != curFront || expSide != curSide) {
                // The priority choice follows the diode base's shouldPrioritize check on the block
                // in front.
                TickPriority tickpriority = this.shouldPrioritize(level, pos, state) ? TickPriority.HIGH : TickPriority.NORMAL;

                level.scheduleTick(pos, this, 2, tickpriority);
            }
        }
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Each placed block gets its own entity, which stores the front and side output levels.
        return new AnalogMatcherBlockEntity(pos, state);
    }
}
