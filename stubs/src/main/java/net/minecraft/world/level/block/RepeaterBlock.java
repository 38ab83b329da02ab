// Stand-in for Minecraft 1.21.1: the repeater; its delay is 2 x DELAY ticks, a diode at its side locks it.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Only isLocked reads the side diodes in this stub; nothing here sets LOCKED, whereas Minecraft's
 * repeater also writes it on placement and on shape updates.
 */
public class RepeaterBlock extends DiodeBlock {
    public static final MapCodec<RepeaterBlock> CODEC = simpleCodec(RepeaterBlock::new);
    public static final BooleanProperty LOCKED = BlockStateProperties.LOCKED;
    public static final IntegerProperty DELAY = BlockStateProperties.DELAY;

    public RepeaterBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(DELAY, 1)
                .setValue(LOCKED, false).setValue(POWERED, false));
    }

    @Override
    public MapCodec<RepeaterBlock> codec() { return CODEC; }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!player.getAbilities().mayBuild) return InteractionResult.PASS;
        level.setBlock(pos, state.cycle(DELAY), 3);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected int getDelay(BlockState state) { return state.getValue(DELAY) * 2; }

    @Override
    public boolean isLocked(LevelReader level, BlockPos pos, BlockState state) { return getAlternateSignal(level, pos, state) > 0; }

    @Override
    protected boolean sideInputDiodesOnly() { return true; }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING, DELAY, LOCKED, POWERED); }
}
