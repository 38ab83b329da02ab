/*
 * Declares the mod's blocks under the redstonys namespace, each built from a full copy of a
 * vanilla block's properties. The two analog torch blocks copy the redstone torch and wall torch,
 * the repeater-style blocks copy the repeater, and the comparator-style ones copy the comparator.
 * A second deferred register here also declares block entity types for the inverted comparator and
 * analog subtractor, each reading its block through the holder declared above it. Every entry is a
 * supplier resolved during the registry events, so BLOCKS and BLOCK_ENTITIES must both be
 * registered on the mod event bus before anything is created.
 */
package ru.elririo.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

import ru.elririo.block.AnalogMatcherBlock;
import ru.elririo.block.AnalogRepeaterBlock;
import ru.elririo.block.AnalogSubtractorBlock;
import ru.elririo.block.AnalogTorchBlock;
import ru.elririo.block.AnalogWallTorchBlock;
import ru.elririo.block.InvertedComparatorBlock;
import ru.elririo.block.InvertedRepeaterBlock;
import ru.elririo.block.entity.AnalogSubtractorBlockEntity;
import ru.elririo.block.entity.InvertedComparatorBlockEntity;

public class ModBlocks {

    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("redstonys");

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "redstonys");

    /**
     * ofFullCopy takes every property of the vanilla block, such as strength, sound and light
     * level, so the block matches the vanilla one unless its subclass overrides that behaviour.
     */
    public static final DeferredBlock<AnalogTorchBlock> ANALOG_TORCH = BLOCKS.register(
            "analog_torch",
            () -> new AnalogTorchBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.REDSTONE_TORCH))
    );

    /**
     * The wall variant has no item of its own; ModItems places it through the analog torch item.
     */
    public static final DeferredBlock<AnalogWallTorchBlock> ANALOG_WALL_TORCH = BLOCKS.register(
            "analog_wall_torch",
            () -> new AnalogWallTorchBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.REDSTONE_WALL_TORCH))
    );

    public static final DeferredBlock<InvertedRepeaterBlock> INVERTED_REPEATER = BLOCKS.register(
            "inverted_repeater",
            () -> new InvertedRepeaterBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.REPEATER))
    );

    public static final DeferredBlock<InvertedComparatorBlock> INVERTED_COMPARATOR = BLOCKS.register(
            "inverted_comparator",
            () -> new InvertedComparatorBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.COMPARATOR))
    );

    /**
     * INVERTED_COMPARATOR.get() runs only when the registry event invokes this supplier, after
     * blocks are bound; build(null) attaches no data-fixer type.
     */
    public static final Supplier<BlockEntityType<InvertedComparatorBlockEntity>> INVERTED_COMPARATOR_BE =
            BLOCK_ENTITIES.register("inverted_comparator",
                    () -> BlockEntityType.Builder
                            .of(InvertedComparatorBlockEntity::new, INVERTED_COMPARATOR.get())
                            .build(null)
            );

    public static final DeferredBlock<AnalogSubtractorBlock> ANALOG_SUBTRACTOR = BLOCKS.register(
            "analog_subtractor",
            () -> new AnalogSubtractorBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.COMPARATOR))
    );

    public static final Supplier<BlockEntityType<AnalogSubtractorBlockEntity>> ANALOG_SUBTRACTOR_BE =
            BLOCK_ENTITIES.register("analog_subtractor",
                    () -> BlockEntityType.Builder
                            .of(AnalogSubtractorBlockEntity::new, ANALOG_SUBTRACTOR.get())
                            .build(null)
            );

    public static final DeferredBlock<AnalogMatcherBlock> ANALOG_MATCHER = BLOCKS.register(
            "analog_matcher",
            () -> new AnalogMatcherBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.COMPARATOR))
    );

    public static final DeferredBlock<AnalogRepeaterBlock> ANALOG_REPEATER = BLOCKS.register(
            "analog_repeater",
            () -> new AnalogRepeaterBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.REPEATER))
    );
}
