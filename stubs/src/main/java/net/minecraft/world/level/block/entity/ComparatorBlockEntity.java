// Stand-in for Minecraft 1.21.1: the comparator's output, saved as an int.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Writes OutputSignal but, unlike Minecraft, never reads it back on load.
 */
public class ComparatorBlockEntity extends BlockEntity {
    private int output;

    public ComparatorBlockEntity(BlockPos pos, BlockState blockState) { super(BlockEntityType.COMPARATOR, pos, blockState); }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("OutputSignal", output);
    }

    public int getOutputSignal() { return output; }

    public void setOutputSignal(int output) { this.output = output; }
}
