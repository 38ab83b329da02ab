/*
 * Turns right-clicks with a redstone torch or an analog torch on redstone gates into state swaps.
 * A redstone torch toggles signal inversion and an analog torch toggles logic inversion. Vanilla
 * comparators and repeaters are swapped to the inverted mod blocks and back, copying facing, mode
 * or delay, powered and locked. The handler first computes the new state, then cancels the click
 * on both sides so no torch is placed. Only on the server does it write the block, play a sound
 * and force the block to recompute its output.
 */
package ru.elririo.event;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComparatorBlock;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import ru.elririo.block.AnalogMatcherBlock;
import ru.elririo.block.AnalogRepeaterBlock;
import ru.elririo.block.AnalogSubtractorBlock;
import ru.elririo.block.InvertedComparatorBlock;
import ru.elririo.registry.ModBlocks;
import ru.elririo.registry.ModItems;

public class GateInteractionHandler {

    @SubscribeEvent
    public static void onBlockRightClick(PlayerInteractEvent.RightClickBlock event) {
        Item handItem = event.getItemStack().getItem();

        boolean isRedTorch = handItem == Items.REDSTONE_TORCH;
        boolean isAnalogTorch = handItem == ModItems.ANALOG_TORCH.get();

        // Any other held item leaves the event untouched, so normal placement and use go on.
        if (!isRedTorch && !isAnalogTorch) return;

        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);
        BlockState newState = null;

        // Ванильный -> Кастомный
        if (state.is(Blocks.COMPARATOR)) {
            // A vanilla comparator gets exactly one flag set, the one for the held torch, so the
            // new block is never in the both-false state that maps back to vanilla.
            newState = ModBlocks.INVERTED_COMPARATOR.get().defaultBlockState()
                    .setValue(ComparatorBlock.FACING, state.getValue(ComparatorBlock.FACING))
                    .setValue(ComparatorBlock.MODE, state.getValue(ComparatorBlock.MODE))
                    .setValue(ComparatorBlock.POWERED, state.getValue(ComparatorBlock.POWERED))
                    .setValue(InvertedComparatorBlock.SIGNAL_INVERTED, isRedTorch)
                    .setValue(InvertedComparatorBlock.LOGIC_INVERTED, isAnalogTorch);
        }
        // Кастомный Компаратор -> Ванильный / или переключение
        else if (state.is(ModBlocks.INVERTED_COMPARATOR.get())) {
            boolean currentSig = state.getValue(InvertedComparatorBlock.SIGNAL_INVERTED);
            boolean currentLog = state.getValue(InvertedComparatorBlock.LOGIC_INVERTED);

            if (isRedTorch) currentSig = !currentSig;
            if (isAnalogTorch) currentLog = !currentLog;

            // Clearing the last flag turns the block back into a vanilla comparator; for example,
            // SIGNAL on and LOGIC off, clicked with a redstone torch, gives both false and a plain
            // comparator.
            if (!currentSig && !currentLog) {
                newState = Blocks.COMPARATOR.defaultBlockState()
                        .setValue(ComparatorBlock.FACING, state.getValue(ComparatorBlock.FACING))
                        .setValue(ComparatorBlock.MODE, state.getValue(ComparatorBlock.MODE))
                        .setValue(ComparatorBlock.POWERED, state.getValue(ComparatorBlock.POWERED));
            } else {
                newState = state.setValue(InvertedComparatorBlock.SIGNAL_INVERTED, currentSig)
                        .setValue(InvertedComparatorBlock.LOGIC_INVERTED, currentLog);
            }
        }

        else if (state.is(ModBlocks.ANALOG_SUBTRACTOR.get())) {
            boolean currentSig = state.getValue(AnalogSubtractorBlock.SIGNAL_INVERTED);
            boolean currentLog = state.getValue(AnalogSubtractorBlock.LOGIC_INVERTED);
            if (isRedTorch) currentSig = !currentSig;
            if (isAnalogTorch) currentLog = !currentLog;
            // The subtractor has no vanilla form, so it keeps its block even with both flags off.
            newState = state.setValue(AnalogSubtractorBlock.SIGNAL_INVERTED, currentSig)
                    .setValue(AnalogSubtractorBlock.LOGIC_INVERTED, currentLog);
        }

        else if (state.is(ModBlocks.ANALOG_MATCHER.get())) {
            // The matcher reacts only to the redstone torch; with an analog torch newState stays
            // null and the click goes through unchanged.
            if (isRedTorch) {
                boolean currentSig = state.getValue(AnalogMatcherBlock.SIGNAL_INVERTED);
                newState = state.setValue(AnalogMatcherBlock.SIGNAL_INVERTED, !currentSig);
            }
        }
        else if (state.is(ModBlocks.ANALOG_REPEATER.get())) {
            if (isRedTorch) {
                boolean currentSig = state.getValue(AnalogRepeaterBlock.SIGNAL_INVERTED);
                newState = state.setValue(AnalogRepeaterBlock.SIGNAL_INVERTED, !currentSig);

                // Планируем тик блока
                if (!level.isClientSide) {
                    // Scheduled one game tick ahead on the server so the repeater re-evaluates
                    // with the new inversion, in addition to the refresh below.
                    level.scheduleTick(pos, newState.getBlock(), 1);
                }
            }
        }

        // Checked separately from the chain above, so an analog torch on any repeater gives no
        // change. Both directions copy facing, delay, powered and locked so the gate keeps its
        // settings.
        if (isRedTorch) {
            if (state.is(Blocks.REPEATER)) {
                // Ванильный -> Кастомный Инвертированный
                newState = ModBlocks.INVERTED_REPEATER.get().defaultBlockState()
                        .setValue(RepeaterBlock.FACING, state.getValue(RepeaterBlock.FACING))
                        .setValue(RepeaterBlock.DELAY, state.getValue(RepeaterBlock.DELAY))
                        .setValue(RepeaterBlock.POWERED, state.getValue(RepeaterBlock.POWERED))
                        .setValue(RepeaterBlock.LOCKED, state.getValue(RepeaterBlock.LOCKED));
            } else if (state.is(ModBlocks.INVERTED_REPEATER.get())) {
                // Кастомный Инвертированный -> Ванильный
                newState = Blocks.REPEATER.defaultBlockState()
                        .setValue(RepeaterBlock.FACING, state.getValue(RepeaterBlock.FACING))
                        .setValue(RepeaterBlock.DELAY, state.getValue(RepeaterBlock.DELAY))
                        .setValue(RepeaterBlock.POWERED, state.getValue(RepeaterBlock.POWERED))
                        .setValue(RepeaterBlock.LOCKED, state.getValue(RepeaterBlock.LOCKED));
            }
        }

        if (newState != null) {
            // Cancelling on both sides stops the held torch from being placed, and SUCCESS reports
            // the click as handled.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);

            // World changes happen only on the server; the client sees them through the block
            // update that UPDATE_ALL sends.
            if (!level.isClientSide) {
                // Ставим блок в мир
                level.setBlock(pos, newState, Block.UPDATE_ALL);

                // Звук
                level.playSound(null, pos, SoundEvents.REDSTONE_TORCH_BURNOUT, SoundSource.BLOCKS, 0.5F, 1.5F);

                // Форсированно пересчитываем логику блока
                if (newState.getBlock() instanceof InvertedComparatorBlock customComp) {
                    // The mod gates compute output from their own inputs, so each is told to
                    // recompute right after the swap instead of waiting for a neighbor change.
                    customComp.forceRefreshOutputState(level, pos, newState);
                }
                else if (newState.getBlock() instanceof AnalogMatcherBlock amb) {
                    amb.forceRefreshOutputState(level, pos, newState);
                }
                else if (newState.getBlock() instanceof AnalogSubtractorBlock asb) {
                    asb.forceRefreshOutputState(level, pos, newState);
                }
                else if (newState.getBlock() instanceof AnalogRepeaterBlock arb) {
                    arb.forceRefreshOutputState(level, pos, newState);
                }
                else {
                    // Проверяем, нужен ли тик (лишний тик даёт импульс), и обновляем соседей
                    level.neighborChanged(pos, newState.getBlock(), pos);
                    // After the block checks itself, neighbors are notified so wires and gates
                    // around it pick up the swapped block.
                    level.updateNeighborsAt(pos, newState.getBlock());
                }
            }
        }
    }
}
