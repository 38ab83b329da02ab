/*
 * Extends the comparator with two state flags. SIGNAL_INVERTED flips the front output to 15 minus
 * the normal value, and LOGIC_INVERTED swaps in other compare and subtract formulas. The custom
 * output formula and the on/off rule in shouldTurnOn are kept in step, so POWERED is true exactly
 * when the computed output is above zero, except that an unflagged compare with both inputs at 0
 * gives 0 yet counts as on. Neighbor checks schedule a two-tick update when the stored output or
 * POWERED no longer match these rules. The scheduled tick and a player click both go through
 * forceRefreshOutputState, which writes the output to the block entity and updates the blocks in
 * front.
 */
package ru.elririo.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ComparatorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ComparatorBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.ComparatorMode;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.ticks.TickPriority;

import org.jetbrains.annotations.NotNull;

import ru.elririo.block.entity.InvertedComparatorBlockEntity;

public class InvertedComparatorBlock extends ComparatorBlock {
    /**
     * Affects only what getSignal reports toward the front, not the value kept in the block
     * entity.
     */
    public static final BooleanProperty SIGNAL_INVERTED = BooleanProperty.create("signal_inverted");
    /**
     * Selects the second pair of formulas in customCalculateOutputSignal and shouldTurnOn.
     */
    public static final BooleanProperty LOGIC_INVERTED = BooleanProperty.create("logic_inverted");

    public InvertedComparatorBlock(Properties properties) {
        super(properties);
        // With both flags false, the custom formulas give the ordinary compare and subtract
        // results.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(POWERED, false)
                .setValue(MODE, ComparatorMode.COMPARE)
                .setValue(SIGNAL_INVERTED, false)
                .setValue(LOGIC_INVERTED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        // Keeps the inherited properties and adds the two flags; the default state above needs all
        // five to be registered.
        super.createBlockStateDefinition(builder);
        builder.add(SIGNAL_INVERTED, LOGIC_INVERTED);
    }

    @Override
    public int getSignal(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull Direction direction) {
        // Only the front side is flipped, e.g. a base value of 4 becomes 11 and 0 becomes 15;
        // other sides pass through unchanged.
        if (state.getValue(SIGNAL_INVERTED) && state.getValue(FACING) == direction) {
            return 15 - super.getSignal(state, level, pos, direction);
        }
        return super.getSignal(state, level, pos, direction);
    }

    /**
     * Worked values: plain subtract with input 9 and side 4 gives 5; plain compare with input 5
     * and side 7 gives 0; inverted subtract with 9 and 10 adds them and caps at 15; inverted
     * compare passes input 5 only when side exceeds it, such as 7.
     */
    private int customCalculateOutputSignal(Level level, BlockPos pos, BlockState state) {
        int input = this.getInputSignal(level, pos, state);
        int side = this.getAlternateSignal(level, pos, state);
        if (state.getValue(LOGIC_INVERTED)) {
            if (state.getValue(MODE) == ComparatorMode.SUBTRACT) {
                return Math.min(input + side, 15);
            } else {
                // Inverted compare outputs the rear input only while the side is strictly
                // stronger.
                return side > input ? input : 0;
            }
        } else {
            if (state.getValue(MODE) == ComparatorMode.SUBTRACT) {
                return Math.max(input - side, 0);
            } else {
                return input >= side ? input : 0;
            }
        }
    }

    @Override
    protected boolean shouldTurnOn(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state) {
        int input = this.getInputSignal(level, pos, state);
        int side = this.getAlternateSignal(level, pos, state);
        if (state.getValue(LOGIC_INVERTED)) {
            if (state.getValue(MODE) == ComparatorMode.SUBTRACT) {
                // Matches the inverted subtract output, which is above zero whenever either input
                // is.
                return input + side > 0;
            } else {
                // Requires input above zero because the matching output is the input itself.
                return input > 0 && side > input;
            }
        } else {
            if (input == 0) return false;
            if (input > side) return true;
            // On a tie, compare stays on and outputs the input, while subtract gives 0 and stays
            // off.
            return input == side && state.getValue(MODE) == ComparatorMode.COMPARE;
        }
    }

    /**
     * Recomputes the output with the custom rules and stores it in the block entity. POWERED is
     * changed only when it differs from shouldTurnOn.
     */
    public void forceRefreshOutputState(Level level, BlockPos pos, BlockState state) {
        int expectedSignal = customCalculateOutputSignal(level, pos, state);
        BlockEntity blockEntity = level.getBlockEntity(pos);
        // Stays 0 when the block entity is not a ComparatorBlockEntity, and then nothing is
        // stored.
        int currentSignal = 0;
        if (blockEntity instanceof ComparatorBlockEntity comp) {
            currentSignal = comp.getOutputSignal();
            comp.setOutputSignal(expectedSignal);
        }
        // In compare mode the blocks in front are notified even when the value is unchanged.
        if (currentSignal != expectedSignal || state.getValue(MODE) == ComparatorMode.COMPARE) {
            boolean shouldBePowered = this.shouldTurnOn(level, pos, state);
            boolean isPowered = state.getValue(POWERED);
            if (isPowered && !shouldBePowered) {
                // UPDATE_CLIENTS alone is used here; the blocks in front are notified explicitly
                // just below.
                level.setBlock(pos, state.setValue(POWERED, false), Block.UPDATE_CLIENTS);
            } else if (!isPowered && shouldBePowered) {
                level.setBlock(pos, state.setValue(POWERED, true), Block.UPDATE_CLIENTS);
            }
            this.updateNeighborsInFront(level, pos, state);
        }
    }

    @Override
    protected @NotNull InteractionResult useWithoutItem(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull BlockHitResult hitResult) {
        InteractionResult result = super.useWithoutItem(state, level, pos, player, hitResult);
        // ванильный клик пересчитал выход по ванильным правилам: пересчитываем по своим
        this.forceRefreshOutputState(level, pos, level.getBlockState(pos));
        return result;
    }

    @Override
    public void tick(@NotNull BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        // Takes over from the inherited tick so the output follows the custom formulas.
        this.forceRefreshOutputState(level, pos, state);
    }

    @Override
    protected void checkTickOnNeighbor(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state) {
        // Skips the check when an update for this block is already due this tick, so no second one
        // is queued.
        if (!level.getBlockTicks().willTickThisTick(pos, this)) {
            int expectedSignal = this.customCalculateOutputSignal(level, pos, state);
            BlockEntity blockEntity = level.getBlockEntity(pos);
            int currentSignal = blockEntity instanceof ComparatorBlockEntity comp ? comp.getOutputSignal() : 0;

            // Schedules an update when either the stored value or POWERED disagrees with the
            // custom rules.
            if (expectedSignal != currentSignal || state.getValue(POWERED) != this.shouldTurnOn(level, pos, state)) {
                // High priority is chosen whenever the inherited shouldPrioritize check holds for
                // this block.
                TickPriority tickPriority = this.shouldPrioritize(level, pos, state) ? TickPriority.HIGH : TickPriority.NORMAL;
                level.scheduleTick(pos, this, 2, tickPriority);
            }
        }
    }

    @Override
    public @NotNull BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        // forceRefreshOutputState and checkTickOnNeighbor read and store the output only when this
        // entity is a ComparatorBlockEntity.
        return new InvertedComparatorBlockEntity(pos, state);
    }

    @Override
    public @NotNull ItemStack getCloneItemStack(@NotNull LevelReader level, @NotNull BlockPos pos, @NotNull BlockState state) {
        // Pick-block on this block gives the ordinary comparator item.
        return new ItemStack(Items.COMPARATOR);
    }
}
