/*
 * Extends the vanilla comparator block entity so that it reports the mod's own block entity type
 * and pushes each new output signal to clients. On the server, setting the output triggers a full
 * block update. The update packet and update tag then carry the entity's saved data, so client
 * copies follow the server's value.
 */
package ru.elririo.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ComparatorBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

import ru.elririo.registry.ModBlockEntities;

public class InvertedComparatorBlockEntity extends ComparatorBlockEntity {

    public InvertedComparatorBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @Override @NotNull
    public BlockEntityType<?> getType() {
        // The inherited constructor takes only a position and a state, so the registered type is
        // supplied by this override.
        return ModBlockEntities.INVERTED_COMPARATOR_BE.get();
    }

    @Override
    public void setOutputSignal(int signal) {
        super.setOutputSignal(signal);
        // Skipped while the entity has no level yet, and on the client, because only the server
        // sends block updates to clients.
        if(level != null && !level.isClientSide) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override @NotNull
    public CompoundTag getUpdateTag(@NotNull HolderLookup.Provider registries) {
        // The update tag is the full saved data without id or position metadata, so it includes
        // the output signal the client needs.
        return saveWithoutMetadata(registries);
    }
}
