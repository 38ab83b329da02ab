/*
 * On the server, hooks the start of block-state removal: when a diode is replaced by a different
 * block, deletes that position's entry from the chunk's position-to-config attachment and marks
 * the chunk unsaved so the deletion is written out. The same attachment is read by the diode
 * signal mixin.
 */
package ru.elririo.mixin;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DiodeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.elririo.data.GateConfig;
import ru.elririo.registry.ModDataAttachments;

@Mixin(BlockBehaviour.BlockStateBase.class)
public class BlockStateBaseMixin {

    @Inject(method = "onRemove", at = @At("HEAD"))
    private void onBlockRemoved(Level level, BlockPos pos, BlockState newState, boolean isMoving, CallbackInfo ci) {
        // The gate map is only maintained on the server, so client-side removals are ignored.
        if (level.isClientSide()) return;

        // The cast through Object is needed because the mixin class is not a BlockState at compile
        // time; at runtime this is the block state being removed.
        BlockState currentState = (BlockState) (Object) this;
        // Drop the stored gate config once the diode is replaced by a different block
        if ((currentState.getBlock() instanceof DiodeBlock) && !currentState.is(newState.getBlock())) {
            
            // For example, a repeater broken into air reaches here, while a repeater changing to
            // another state of the same block keeps its entry.
            LevelChunk chunk = level.getChunkAt(pos);
            Map<BlockPos, GateConfig> dataMap = chunk.getData(ModDataAttachments.GATE_DATA.get());
            
            // The attachment is only rewritten when this position actually has an entry.
            if (dataMap.containsKey(pos)) {
                // The removal is done on a fresh copy, which setData then installs as the new
                // attachment value.
                Map<BlockPos, GateConfig> mutableMap = new HashMap<>(dataMap);
                mutableMap.remove(pos);
                
                chunk.setData(ModDataAttachments.GATE_DATA.get(), mutableMap);
                // Without marking the chunk dirty, the removed entry could still be present when
                // the chunk is next loaded.
                chunk.setUnsaved(true); 
            }
        }
    }
}
