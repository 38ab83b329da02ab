/*
 * Registers one client color function for the inverted repeater, the inverted comparator, the
 * analog torches, the subtractor and the matcher, tinting each model layer red by signal strength.
 * Power 0..15 maps to red 70 + 12·power (70 to 250) in the red byte, with the other channels zero.
 * Layers with no power meaning get white.
 */
package ru.elririo.event;

import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ComparatorBlockEntity;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

import ru.elririo.block.AnalogTorchBlock;
import ru.elririo.block.entity.AnalogMatcherBlockEntity;
import ru.elririo.block.entity.AnalogSubtractorBlockEntity;
import ru.elririo.registry.ModBlocks;

public class ClientColorHandler {

    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        event.register((state, level, pos, tintIndex) -> {
            int power = 0;
            int red = 0;

            // POWERED true gives power 0 and the dim red 70; false gives 15 and red 250
            // (0xFA0000).
            if (state.is(ModBlocks.INVERTED_REPEATER.get()) && tintIndex == 0) {
                boolean isOff = state.getValue(RepeaterBlock.POWERED);
                power = isOff ? 0 : 15;
                red = 70 + (power * 12);
                return red << 16;
            }

            else if (state.is(ModBlocks.INVERTED_COMPARATOR.get()) || state.is(ModBlocks.ANALOG_SUBTRACTOR.get()) || state.is(ModBlocks.ANALOG_MATCHER.get())) {
                // Without a level or position the block entity can't be read, so control falls out
                // of this branch to the white return at the end.
                if (level != null && pos != null) {
                    BlockEntity be = level.getBlockEntity(pos);
                    // Stays 0 if the block entity is missing or of another type, which makes layer
                    // 0 full brightness.
                    int outputSignal = 0;

                    if (be instanceof ComparatorBlockEntity comp) {
                        outputSignal = comp.getOutputSignal();
                    } else if (be instanceof AnalogSubtractorBlockEntity sub) {
                        outputSignal = sub.getOutputSignal();
                    } else if (be instanceof AnalogMatcherBlockEntity mat) {
                        outputSignal = mat.getFrontSignal();
                    }

                    // === ИНВЕРТИРОВАННАЯ ЛОГИКА ПАЛИТРЫ ===
                    if (tintIndex == 0) {
                        // Layer 0 is drawn inverted: an output of 4 gives power 11 and red 202.
                        power = 15 - outputSignal;
                    } else if (tintIndex == 1 && !state.is(ModBlocks.ANALOG_MATCHER.get())) {
                        power = outputSignal;
                    } else if (tintIndex == 2 && be instanceof AnalogMatcherBlockEntity mat) {
                        // Only the matcher has a third layer, showing its side input; a matcher
                        // asking for layer 1 ends in the white branch below.
                        power = mat.getSideSignal();
                    } else {
                        return 0xFFFFFFFF;
                    }

                    red = 70 + (power * 12);
                    return red << 16;
                }
            }

            // === АНАЛОГОВЫЙ ФАКЕЛ ===
            else if (state.is(ModBlocks.ANALOG_TORCH.get()) || state.is(ModBlocks.ANALOG_WALL_TORCH.get())) {
                if (tintIndex == 0) {
                    // The torch stores its strength in the POWER state property, so no block
                    // entity lookup is needed.
                    power = state.getValue(AnalogTorchBlock.POWER);
                    red = 70 + (power * 12);
                    return red << 16;
                }
            }

            return 0xFFFFFFFF;
        }, ModBlocks.INVERTED_REPEATER.get(), ModBlocks.INVERTED_COMPARATOR.get(), ModBlocks.ANALOG_TORCH.get(), ModBlocks.ANALOG_WALL_TORCH.get(), ModBlocks.ANALOG_SUBTRACTOR.get(), ModBlocks.ANALOG_MATCHER.get());
    }
}
