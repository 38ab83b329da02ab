// Stand-in for Minecraft 1.21.1: a world of blocks, block entities, chunks and scheduled ticks; air where nothing is set.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.ticks.*;

import org.jetbrains.annotations.Nullable;

public abstract class Level implements LevelReader {
    private static final Direction[] UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};

    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    protected final LevelTicks<Block> blockTicks = new LevelTicks<>();
    protected long gameTime;

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean isClientSide() { return isClientSide; }

    public long getGameTime() { return gameTime; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Override
    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }

    public LevelChunk getChunkAt(BlockPos pos) {
        // Makes a chunk on first request, keyed by chunk x and z; Minecraft loads or generates it
        // instead.
        return chunks.computeIfAbsent(((long) (pos.getX() >> 4) << 32) ^ (pos.getZ() >> 4 & 0xFFFFFFFFL), key -> new LevelChunk(this));
    }

    /**
     * No build-height check; Minecraft's setBlock returns false outside the world's height.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState oldState = getBlockState(pos);
        if (oldState == state) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        oldState.onRemove(this, pos, state, false);
        state.onPlace(this, pos, oldState, false);
        if (state.hasBlockEntity()) {
            BlockEntity blockEntity = blockEntities.get(pos);
            if (blockEntity == null) {
                blockEntity = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
                if (blockEntity != null) {
                    blockEntity.setLevel(this);
                    blockEntities.put(pos, blockEntity);
                }
            } else {
                blockEntity.setBlockState(state);
            }
        }
        // Only the plain neighbour update; Minecraft's setBlock also updates neighbour shapes and,
        // for blocks with analog output, nearby comparators.
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) updateNeighborsAt(pos, oldState.getBlock());
        return true;
    }

    public void neighborChanged(BlockPos pos, Block neighborBlock, BlockPos neighborPos) {
        getBlockState(pos).handleNeighborChanged(this, pos, neighborBlock, neighborPos, false);
    }

    public void updateNeighborsAt(BlockPos pos, Block block) { updateNeighborsAtExceptFromFacing(pos, block, null); }

    public void updateNeighborsAtExceptFromFacing(BlockPos pos, Block block, @Nullable Direction skipSide) {
        for (Direction direction : UPDATE_ORDER) { if (direction != skipSide) neighborChanged(pos.relative(direction), block, pos); }
    }

    public LevelTicks<Block> getBlockTicks() { return blockTicks; }

    public void scheduleTick(BlockPos pos, Block block, int delay) { scheduleTick(pos, block, delay, TickPriority.NORMAL); }

    public void scheduleTick(BlockPos pos, Block block, int delay, TickPriority priority) {
        blockTicks.schedule(pos, block, gameTime + delay, priority);
    }

    // no sound, renderer or client connection in the stand-in
    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) { }

    public void levelEvent(int type, BlockPos pos, int data) { }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }
}
