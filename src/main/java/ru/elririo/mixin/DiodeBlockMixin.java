/*
 * Adjusts the signal a diode reports after vanilla computes it. On the server, for the diode's
 * facing side only, it looks up the chunk's position-to-config attachment. If the entry for this
 * position is inverted, it replaces the result with 15 minus the vanilla value.
 */
package ru.elririo.mixin;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DiodeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.elririo.data.GateConfig;
import ru.elririo.registry.ModDataAttachments;

@Mixin(DiodeBlock.class)
public class DiodeBlockMixin {

    @Inject(method = "getSignal", at = @At("RETURN"), cancellable = true)
    private void onGetSignal(BlockState pState, BlockGetter pLevel, BlockPos pPos, Direction pDirection, CallbackInfoReturnable<Integer> cir) {
        // getSignal only receives a BlockGetter, but the attachment lives on a chunk of a Level,
        // so other getters keep the vanilla value.
        if (!(pLevel instanceof Level level)) return;
        
        if (level.isClientSide()) return;

        // Only the side matching FACING is rewritten; without this check the other sides of an
        // inverted gate would also become 15 minus their value.
        if (pState.getValue(DiodeBlock.FACING) != pDirection) return;

        LevelChunk chunk = level.getChunkAt(pPos);
        Map<BlockPos, GateConfig> dataMap = chunk.getData(ModDataAttachments.GATE_DATA.get());

        // Positions without an entry keep the vanilla signal unchanged.
        if (dataMap.containsKey(pPos)) {
            GateConfig config = dataMap.get(pPos);
            if (config.isInverted()) {
                // Inverted gates output the complement of the vanilla signal strength
                int vanillaOutput = cir.getReturnValue();
                // For example, a vanilla output of 15 becomes 0 and an output of 0 becomes 15, so
                // an inverted gate that is off emits full strength; inputs in 0..15 stay in that
                // range.
                cir.setReturnValue(15 - vanillaOutput);
            }
        }
    }
}
