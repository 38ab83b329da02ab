package ru.elririo.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

import ru.elririo.registry.ModBlockEntities;

public class AnalogMatcherBlockEntity extends BlockEntity {
    private int frontSignal;
    private int sideSignal;

    public AnalogMatcherBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ANALOG_MATCHER_BE.get(), pos, state);
    }

    public int getFrontSignal() {
        return frontSignal;
    }

    public int getSideSignal() {
        return sideSignal;
    }

    public void setSignals(int front, int side) {
        this.frontSignal = front;
        this.sideSignal = side;
        setChanged();
        if (level != null && !level.isClientSide) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        }
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag tag, @NotNull HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("FrontSignal", frontSignal);
        tag.putInt("SideSignal", sideSignal);
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag tag, @NotNull HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        frontSignal = tag.getInt("FrontSignal");
        sideSignal = tag.getInt("SideSignal");
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override @NotNull
    public CompoundTag getUpdateTag(@NotNull HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }
}
