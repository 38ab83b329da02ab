/*
 * Registers block entity types for four of the mod's blocks under the redstonys namespace, pairing
 * each block entity constructor with the block in ModBlocks that may hold it. Each type is built
 * lazily inside a supplier. Nothing is created until BLOCK_ENTITIES is registered on the mod event
 * bus and the block entity registry event calls these suppliers.
 */
package ru.elririo.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

import ru.elririo.block.entity.AnalogMatcherBlockEntity;
import ru.elririo.block.entity.AnalogRepeaterBlockEntity;
import ru.elririo.block.entity.AnalogSubtractorBlockEntity;
import ru.elririo.block.entity.InvertedComparatorBlockEntity;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(
            BuiltInRegistries.BLOCK_ENTITY_TYPE, "redstonys");

    public static final Supplier<BlockEntityType<InvertedComparatorBlockEntity>> INVERTED_COMPARATOR_BE =
            BLOCK_ENTITIES.register("inverted_comparator",
                    () -> BlockEntityType.Builder.of(
                            InvertedComparatorBlockEntity::new,
                            ModBlocks.INVERTED_COMPARATOR.get()
                    ).build(null));

    public static final Supplier<BlockEntityType<AnalogSubtractorBlockEntity>> ANALOG_SUBTRACTOR_BE =
            BLOCK_ENTITIES.register("analog_subtractor",
                    () -> BlockEntityType.Builder.of(
                            AnalogSubtractorBlockEntity::new,
                            ModBlocks.ANALOG_SUBTRACTOR.get()
                    ).build(null));

    public static final Supplier<BlockEntityType<AnalogMatcherBlockEntity>> ANALOG_MATCHER_BE =
            BLOCK_ENTITIES.register("analog_matcher",
                    () -> BlockEntityType.Builder.of(
                            AnalogMatcherBlockEntity::new,
                            ModBlocks.ANALOG_MATCHER.get()
                    ).build(null));

    public static final Supplier<BlockEntityType<AnalogRepeaterBlockEntity>> ANALOG_REPEATER_BE =
            BLOCK_ENTITIES.register("analog_repeater",
                    () -> BlockEntityType.Builder.of(
                            AnalogRepeaterBlockEntity::new,
                            ModBlocks.ANALOG_REPEATER.get()
                    ).build(null));
}
