// Stand-in for Minecraft 1.21.1: a block's behaviour, and the state that hands calls on to it.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.stream.Collectors;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    /**
     * The properties are ignored here, unlike Minecraft, which keeps them for the block's
     * settings.
     */
    protected BlockBehaviour(Properties properties) { }

    protected abstract MapCodec<? extends Block> codec();

    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    protected boolean isSignalSource(BlockState state) { return false; }

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) { }

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) { }

    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) { level.removeBlockEntity(pos); }
    }

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        public static Properties of() { return new Properties(); }

        /**
         * Returns fresh defaults in this stub, unlike Minecraft, which copies every setting of the
         * given block.
         */
        public static Properties ofFullCopy(BlockBehaviour block) { return new Properties(); }
    }

    public abstract static class BlockStateBase {
        private final Block owner;
        private final Map<Property<?>, Comparable<?>> values;

        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            this.owner = owner;
            this.values = values;
        }

        protected abstract BlockState asState();

        public Block getBlock() { return owner; }

        public boolean is(Block block) { return owner == block; }

        /**
         * Only Blocks.AIR counts in this stub; in Minecraft cave air and void air are air too.
         */
        public boolean isAir() { return owner == Blocks.AIR; }

        public boolean hasBlockEntity() { return owner instanceof EntityBlock; }

        public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T getValue(Property<T> property) {
            if (!hasProperty(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
            return (T) values.get(property);
        }

        public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
            if (!hasProperty(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
            Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
            copy.put(property, value);
            // A value the property does not allow finds no state, so this stub returns null;
            // Minecraft throws IllegalArgumentException instead.
            return owner.getStateDefinition().get(copy);
        }

        public <T extends Comparable<T>> BlockState cycle(Property<T> property) {
            List<T> possible = List.copyOf(property.getPossibleValues());
            return setValue(property, possible.get((possible.indexOf(getValue(property)) + 1) % possible.size()));
        }

        public int getSignal(BlockGetter level, BlockPos pos, Direction direction) { return owner.getSignal(asState(), level, pos, direction); }

        public int getDirectSignal(BlockGetter level, BlockPos pos, Direction direction) {
            return owner.getDirectSignal(asState(), level, pos, direction);
        }

        public boolean isSignalSource() { return owner.isSignalSource(asState()); }

        public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
            owner.neighborChanged(asState(), level, pos, neighborBlock, neighborPos, movedByPiston);
        }

        public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
            owner.onPlace(asState(), level, pos, oldState, movedByPiston);
        }

        public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
            owner.onRemove(asState(), level, pos, newState, movedByPiston);
        }

        public void tick(ServerLevel level, BlockPos pos, RandomSource random) { owner.tick(asState(), level, pos, random); }

        public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
            return owner.useWithoutItem(asState(), level, hitResult.getBlockPos(), player, hitResult);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public String toString() {
            // Starts with the bare registry id, where Minecraft prints the block as Block{id}.
            String id = String.valueOf(BuiltInRegistries.BLOCK.getKey(owner));
            if (values.isEmpty()) return id;
            return id + values.entrySet().stream()
                    .map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName((Comparable) e.getValue()))
                    .collect(Collectors.joining(",", "[", "]"));
        }
    }
}
