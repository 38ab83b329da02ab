// Stand-in for Minecraft 1.21.1: the comparator; compare and subtract modes, its output kept in its block entity.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.ticks.TickPriority;

/**
 * Minecraft's comparator also overrides getInputSignal to read containers and other analog output
 * blocks behind it, even through a solid block; here the input is only the redstone signal from
 * behind, as for any diode.
 */
public class ComparatorBlock extends DiodeBlock implements EntityBlock {
    public static final MapCodec<ComparatorBlock> CODEC = simpleCodec(ComparatorBlock::new);
    public static final EnumProperty<ComparatorMode> MODE = BlockStateProperties.MODE_COMPARATOR;

    public ComparatorBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(POWERED, false)
                .setValue(MODE, ComparatorMode.COMPARE));
    }

    @Override
    public MapCodec<ComparatorBlock> codec() { return CODEC; }

    @Override
    protected int getDelay(BlockState state) { return 2; }

    @Override
    protected int getOutputSignal(BlockGetter level, BlockPos pos, BlockState state) {
        return level.getBlockEntity(pos) instanceof ComparatorBlockEntity comparator ? comparator.getOutputSignal() : 0;
    }

    private int calculateOutputSignal(Level level, BlockPos pos, BlockState state) {
        int input = getInputSignal(level, pos, state);
        if (input == 0) return 0;
        int side = getAlternateSignal(level, pos, state);
        if (side > input) return 0;
        return state.getValue(MODE) == ComparatorMode.SUBTRACT ? input - side : input;
    }

    @Override
    protected boolean shouldTurnOn(Level level, BlockPos pos, BlockState state) {
        int input = getInputSignal(level, pos, state);
        if (input == 0) return false;
        int side = getAlternateSignal(level, pos, state);
        return input > side || input == side && state.getValue(MODE) == ComparatorMode.COMPARE;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!player.getAbilities().mayBuild) return InteractionResult.PASS;
        state = state.cycle(MODE);
        // No click sound is played when the mode cycles, unlike Minecraft.
        level.setBlock(pos, state, 2);
        refreshOutputState(level, pos, state);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected void checkTickOnNeighbor(Level level, BlockPos pos, BlockState state) {
        if (level.getBlockTicks().willTickThisTick(pos, this)) return;
        int output = calculateOutputSignal(level, pos, state);
        int current = level.getBlockEntity(pos) instanceof ComparatorBlockEntity comparator ? comparator.getOutputSignal() : 0;
        if (output != current || state.getValue(POWERED) != shouldTurnOn(level, pos, state)) {
            level.scheduleTick(pos, this, 2, shouldPrioritize(level, pos, state) ? TickPriority.HIGH : TickPriority.NORMAL);
        }
    }

    private void refreshOutputState(Level level, BlockPos pos, BlockState state) {
        int output = calculateOutputSignal(level, pos, state);
        int current = 0;
        if (level.getBlockEntity(pos) instanceof ComparatorBlockEntity comparator) {
            current = comparator.getOutputSignal();
            comparator.setOutputSignal(output);
        }
        if (current != output || state.getValue(MODE) == ComparatorMode.COMPARE) {
            boolean shouldTurnOn = shouldTurnOn(level, pos, state);
            boolean powered = state.getValue(POWERED);
            if (powered && !shouldTurnOn) level.setBlock(pos, state.setValue(POWERED, false), 2);
            else if (!powered && shouldTurnOn) level.setBlock(pos, state.setValue(POWERED, true), 2);
            updateNeighborsInFront(level, pos, state);
        }
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { refreshOutputState(level, pos, state); }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new ComparatorBlockEntity(pos, state); }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING, MODE, POWERED); }
}
