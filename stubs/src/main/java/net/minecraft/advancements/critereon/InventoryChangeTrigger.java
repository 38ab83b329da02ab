// Stand-in for Minecraft 1.21.1: the "has the item" trigger of RecipeProvider.has.
package net.minecraft.advancements.critereon;

import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger {
    public record TriggerInstance(ItemLike item) {
    }
}
