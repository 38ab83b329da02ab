/*
 * Registers the mod's items under redstonys: plain block items for five blocks from ModBlocks, and
 * one combined item for the analog torch that places either its standing or its wall block. The
 * block items take the DeferredBlock holders directly, so each block is resolved when items are
 * registered.
 */
package ru.elririo.registry;

import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("redstonys");

    public static final Supplier<BlockItem> INVERTED_REPEATER =
            ITEMS.registerSimpleBlockItem("inverted_repeater", ModBlocks.INVERTED_REPEATER);

    public static final Supplier<BlockItem> INVERTED_COMPARATOR =
            ITEMS.registerSimpleBlockItem("inverted_comparator", ModBlocks.INVERTED_COMPARATOR);

    /**
     * One item covers both torch blocks: StandingAndWallBlockItem chooses between the wall block
     * and the standing block from the placement context. Direction.DOWN is the standing block's
     * attachment direction, as vanilla torches use.
     */
    public static final Supplier<Item> ANALOG_TORCH =
            ITEMS.register("analog_torch",
                    () -> new StandingAndWallBlockItem(
                            ModBlocks.ANALOG_TORCH.get(),
                            ModBlocks.ANALOG_WALL_TORCH.get(),
                            new Item.Properties(),
                            Direction.DOWN
                    ));

    public static final Supplier<BlockItem> ANALOG_SUBTRACTOR =
            ITEMS.registerSimpleBlockItem("analog_subtractor", ModBlocks.ANALOG_SUBTRACTOR);

    public static final Supplier<BlockItem> ANALOG_MATCHER =
            ITEMS.registerSimpleBlockItem("analog_matcher", ModBlocks.ANALOG_MATCHER);

    public static final Supplier<BlockItem> ANALOG_REPEATER =
            ITEMS.registerSimpleBlockItem("analog_repeater", ModBlocks.ANALOG_REPEATER);
}
