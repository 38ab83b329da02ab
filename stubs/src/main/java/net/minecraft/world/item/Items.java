// Stand-in for Minecraft 1.21.1: the vanilla items the mod and the console use.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item STONE = block("stone", Blocks.STONE);
    /**
     * A plain item here, so it places nothing, where in Minecraft it places redstone wire.
     */
    public static final Item REDSTONE = register("redstone", new Item(new Item.Properties()));
    public static final Item REDSTONE_BLOCK = block("redstone_block", Blocks.REDSTONE_BLOCK);
    public static final Item QUARTZ = register("quartz", new Item(new Item.Properties()));
    public static final Item REPEATER = block("repeater", Blocks.REPEATER);
    public static final Item COMPARATOR = block("comparator", Blocks.COMPARATOR);
    public static final Item REDSTONE_TORCH = register("redstone_torch",
            new StandingAndWallBlockItem(Blocks.REDSTONE_TORCH, Blocks.REDSTONE_WALL_TORCH, new Item.Properties(), Direction.DOWN));

    private static Item block(String name, Block block) { return register(name, new BlockItem(block, new Item.Properties())); }

    private static Item register(String name, Item item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
    }
}
