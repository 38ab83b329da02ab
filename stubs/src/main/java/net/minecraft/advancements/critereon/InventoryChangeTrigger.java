// Stand-in for Minecraft 1.21.1: the "has the item" trigger that RecipeProvider.has builds.
package net.minecraft.advancements.critereon;

import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger {
    public record TriggerInstance(ItemLike item) {
    }
}
