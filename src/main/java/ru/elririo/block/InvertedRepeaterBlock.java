/*
 * Repeater variant whose output on its facing side is 15 minus the parent repeater's signal;
 * pick-block yields a plain repeater.
 */
package ru.elririo.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class InvertedRepeaterBlock extends RepeaterBlock {

    public InvertedRepeaterBlock(Properties properties) {
        super(properties);
    }

    @Override
    public int getSignal(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull Direction direction) {
        // Only the facing side is inverted; every other side keeps the parent's result.
        if (state.getValue(RepeaterBlock.FACING) == direction) {
            // Subtracting from 15 maps a parent output of 15 to 0, and 0 to 15.
            return 15 - super.getSignal(state, level, pos, direction);
        }
        return super.getSignal(state, level, pos, direction);
    }

    @Override
    public @NotNull ItemStack getCloneItemStack(@NotNull LevelReader level, @NotNull BlockPos pos, @NotNull BlockState state) {
        // Returns a vanilla repeater item rather than one for this block.
        return new ItemStack(Items.REPEATER);
    }
}
