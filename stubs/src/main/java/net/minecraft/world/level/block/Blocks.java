// Stand-in for Minecraft 1.21.1: the vanilla blocks the mod and the console use.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of()));
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(Properties.of()) {
        @Override
        protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 15; }

        @Override
        protected boolean isSignalSource(BlockState state) { return true; }
    });
    public static final Block REPEATER = register("repeater", new RepeaterBlock(Properties.of()));
    public static final Block COMPARATOR = register("comparator", new ComparatorBlock(Properties.of()));
    public static final Block REDSTONE_TORCH = register("redstone_torch", new RedstoneTorchBlock(Properties.of()));
    public static final Block REDSTONE_WALL_TORCH = register("redstone_wall_torch", new RedstoneWallTorchBlock(Properties.of()));

    private static Block register(String name, Block block) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
    }
}
