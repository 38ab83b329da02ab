/*
 * Keeps the two signal levels a matcher block compares and persists them with the block:
 * setSignals stores both, getFrontSignal and getSideSignal read them back, and the save and load
 * overrides extend the inherited tag with a SideSignal entry.
 */
package ru.elririo.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

import ru.elririo.registry.ModBlockEntities;

// Передний сигнал хранится как выход компаратора, боковой - рядом с ним
public class AnalogMatcherBlockEntity extends InvertedComparatorBlockEntity {
    /**
     * Taken as given, with no range check; a saved tag without SideSignal loads as 0.
     */
    private int sideSignal;

    public AnalogMatcherBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @Override @NotNull
    public BlockEntityType<?> getType() {
        return ModBlockEntities.ANALOG_MATCHER_BE.get();
    }

    public int getFrontSignal() {
        return getOutputSignal();
    }

    public int getSideSignal() {
        return sideSignal;
    }

    public void setSignals(int front, int side) {
        this.sideSignal = side;
        setOutputSignal(front);
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag tag, @NotNull HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Added to the tag after the parent's data; loading reads it back in the same order.
        tag.putInt("SideSignal", sideSignal);
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag tag, @NotNull HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        sideSignal = tag.getInt("SideSignal");
    }
}
