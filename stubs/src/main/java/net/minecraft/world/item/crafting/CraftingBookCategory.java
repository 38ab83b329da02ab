// Stand-in for Minecraft 1.21.1: the recipe book tab of a crafting recipe, its "category" in JSON.
package net.minecraft.world.item.crafting;

import java.util.Locale;

public enum CraftingBookCategory {
    BUILDING, REDSTONE, EQUIPMENT, MISC;

    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
