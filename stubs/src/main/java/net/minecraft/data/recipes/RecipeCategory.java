// Stand-in for Minecraft 1.21.1: the category a recipe builder is given.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    REDSTONE
}
